/*
 * Declares reactive lookups of vehicles for one route id or for a list of route ids.
 */
package com.lanranix.mbtagps.data.service

import com.lanranix.mbtagps.data.model.Vehicle
import io.reactivex.Flowable

interface VehicleService {
    fun listVehiclesForRoute(routeId: String): Flowable<List<Vehicle>>

    fun listVehiclesForRoutes(routeIds: List<String>): Flowable<List<Vehicle>>
}
