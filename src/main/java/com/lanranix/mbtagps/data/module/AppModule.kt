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

    private var database: MbtaGpsDatabase? = null

    /**
     * The first request builds the database and later ones share it, so every DAO sees the others'
     * changes. No migrations are registered, so any schema version change drops and recreates the
     * tables.
     */
    @Provides
    @Synchronized
    fun provideDatabase(): MbtaGpsDatabase {
        // The application context keeps the database from holding whatever context this module was
        // given.
        return database ?: Room
                .databaseBuilder(
                        context.applicationContext,
                        MbtaGpsDatabase::class.java,
                        "mbtagps.db"
                )
                .addMigrations()
                .fallbackToDestructiveMigration()
                .build()
                .also { database = it }
    }
}
