package com.lanranix.mbtagps.data.module

import android.arch.persistence.room.Room
import android.content.Context
import com.lanranix.mbtagps.data.app.MbtaGpsDatabase
import dagger.Module
import dagger.Provides

/**
 * Core application dagger module
 */

@Module
class AppModule(val context: Context) {

    @Provides
    fun provideContext(): Context {
        return context
    }

    /**
     * This provider has no scope, so every request builds a new database. No migrations are
     * registered, so any schema version change drops and recreates the tables.
     */
    @Provides
    fun provideDatabase(): MbtaGpsDatabase {
        // The application context keeps the database from holding whatever context this module was
        // given.
        return Room
                .databaseBuilder(
                        context.applicationContext,
                        MbtaGpsDatabase::class.java,
                        "mbtagps.db"
                )
                .addMigrations()
                .fallbackToDestructiveMigration()
                .build()
    }
}
