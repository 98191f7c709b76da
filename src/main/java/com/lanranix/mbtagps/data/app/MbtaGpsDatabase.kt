/*
 * Room database that declares twelve entity tables and exposes eight DAO accessors; Room generates
 * the implementation of this abstract class. The type converters listed here apply to every entity
 * and DAO in the database.
 */
package com.lanranix.mbtagps.data.app

import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.TypeConverters
import com.lanranix.mbtagps.data.dao.AlertDao
import com.lanranix.mbtagps.data.dao.MetaDao
import com.lanranix.mbtagps.data.dao.PredictionDao
import com.lanranix.mbtagps.data.dao.RouteDao
import com.lanranix.mbtagps.data.dao.ShapeDao
import com.lanranix.mbtagps.data.dao.StopDao
import com.lanranix.mbtagps.data.dao.TripDao
import com.lanranix.mbtagps.data.dao.VehicleDao
import com.lanranix.mbtagps.data.model.Alert
import com.lanranix.mbtagps.data.model.FavoriteRoute
import com.lanranix.mbtagps.data.model.Prediction
import com.lanranix.mbtagps.data.model.RecentRoute
import com.lanranix.mbtagps.data.model.Route
import com.lanranix.mbtagps.data.model.RouteDirection
import com.lanranix.mbtagps.data.model.Shape
import com.lanranix.mbtagps.data.model.Stop
import com.lanranix.mbtagps.data.model.StopAlert
import com.lanranix.mbtagps.data.model.StopLine
import com.lanranix.mbtagps.data.model.Trip
import com.lanranix.mbtagps.data.model.Vehicle
import com.lanranix.mbtagps.data.util.room.GsonListTypeConverter
import com.lanranix.mbtagps.data.util.room.ModeConverter

/**
 * Room compares this version with the one stored on the device, and needs a migration or a
 * destructive fallback whenever the two differ, so any schema change to these entities needs the
 * version raised.
 */
@Database(entities = arrayOf(
        Route::class,
        RouteDirection::class,
        Stop::class,
        StopLine::class,
        Prediction::class,
        Shape::class,
        FavoriteRoute::class,
        RecentRoute::class,
        Alert::class,
        Trip::class,
        StopAlert::class,
        Vehicle::class),
        version = 39)
/**
 * Lets Room store field types it cannot map by itself, such as lists converted by
 * GsonListTypeConverter and the type handled by ModeConverter.
 */
@TypeConverters(GsonListTypeConverter::class, ModeConverter::class)
abstract class MbtaGpsDatabase : RoomDatabase() {

    abstract fun routeDao(): RouteDao

    abstract fun stopDao(): StopDao

    abstract fun predictionDao(): PredictionDao

    abstract fun shapeDao(): ShapeDao

    abstract fun alertDao(): AlertDao

    abstract fun tripDao(): TripDao

    abstract fun metaDao(): MetaDao

    abstract fun vehicleDao(): VehicleDao

}
