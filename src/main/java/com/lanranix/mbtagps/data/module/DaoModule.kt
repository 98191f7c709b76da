/*
 * Tells Dagger how to get each DAO: every provider takes the injected database and returns one of
 * its DAO accessors. Callers ask for a DAO type and never touch the database directly. Handlers
 * such as TripHandler get their DAO from here.
 */
package com.lanranix.mbtagps.data.module

import com.lanranix.mbtagps.data.app.MbtaGpsDatabase
import com.lanranix.mbtagps.data.dao.AlertDao
import com.lanranix.mbtagps.data.dao.MetaDao
import com.lanranix.mbtagps.data.dao.PredictionDao
import com.lanranix.mbtagps.data.dao.RouteDao
import com.lanranix.mbtagps.data.dao.ShapeDao
import com.lanranix.mbtagps.data.dao.StopDao
import com.lanranix.mbtagps.data.dao.TripDao
import com.lanranix.mbtagps.data.dao.VehicleDao
import dagger.Module
import dagger.Provides
import javax.inject.Inject

/**
 * Dao providing dagger module
 */

@Module
class DaoModule {

    /**
     * Each DAO comes from the injected database, which AppModule builds once, so every DAO is
     * backed by the same database instance.
     */
    @Provides
    @Inject
    fun provideRouteDao(database: MbtaGpsDatabase)
            : RouteDao =
            database.routeDao()

    @Provides
    @Inject
    fun provideStopDao(database: MbtaGpsDatabase)
            : StopDao =
            database.stopDao()

    @Provides
    @Inject
    fun provideShapeDao(database: MbtaGpsDatabase)
            : ShapeDao =
            database.shapeDao()

    /**
     * Dagger matches on the return type, not the method name, so this provider answers every
     * request for MetaDao.
     */
    @Provides
    @Inject
    fun provideFavoriteRouteDao(database: MbtaGpsDatabase)
            : MetaDao =
            database.metaDao()

    @Provides
    @Inject
    fun provideAlertDao(database: MbtaGpsDatabase)
            : AlertDao =
            database.alertDao()

    @Provides
    @Inject
    fun providePredictionDao(database: MbtaGpsDatabase)
            : PredictionDao =
            database.predictionDao()

    @Provides
    @Inject
    fun provideVehicleDao(database: MbtaGpsDatabase)
            : VehicleDao =
            database.vehicleDao()

    /**
     * This is the TripDao that TripHandler receives through its constructor.
     */
    @Provides
    @Inject
    fun provideTripDao(database: MbtaGpsDatabase)
            : TripDao =
            database.tripDao()

}
