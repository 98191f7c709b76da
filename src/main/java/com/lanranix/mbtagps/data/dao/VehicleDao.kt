/*
 * Room access for live vehicle positions. Each refresh replaces the whole vehicle table, and reads
 * join route and direction names for one route or several.
 */
package com.lanranix.mbtagps.data.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction
import com.lanranix.mbtagps.data.model.Vehicle
import io.reactivex.Flowable

@Dao
abstract class VehicleDao {

    private companion object {
        /**
         * The string ends mid-WHERE so each query appends its own test. The values must be const
         * because annotation arguments need compile-time constants.
         */
        const val QUERY_BASE = "SELECT " +
                "vehicle.id, vehicle.speed, vehicle.longitude, vehicle.latitude, vehicle.lastUpdated, " +
                "vehicle.label, vehicle.bearing, vehicle.routeId, routeDirection.directionName, " +
                "route.longName AS routeName " +
                "FROM vehicle " +
                "JOIN routeDirection ON vehicle.routeId = routeDirection.routeId AND vehicle.directionId = routeDirection.direction " +
                "JOIN route ON vehicle.routeId = route.id " +
                "WHERE vehicle.routeId "

        /**
         * Expands to "...WHERE vehicle.routeId  = :routeId"; inner joins leave out vehicles with
         * no matching routeDirection or route row.
         */
        const val QUERY_LINE = "$QUERY_BASE = :routeId"

        const val QUERY_MULTIPLE = "$QUERY_BASE IN (:routeIds)"
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(vehicles: List<Vehicle>)

    @Query("DELETE FROM vehicle")
    abstract fun deleteAll()

    @Transaction
    open fun deleteAndInsert(vehicles: List<Vehicle>) {
        deleteAll()
        insertAll(vehicles)
    }

    @Query(QUERY_LINE)
    abstract fun listVehiclesForRoute(routeId: String): Flowable<List<Vehicle>>

    @Query(QUERY_MULTIPLE)
    abstract fun listVehiclesForRoutes(routeIds: List<String>): Flowable<List<Vehicle>>
}
