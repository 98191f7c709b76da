/*
 * Loads vehicles for one or several routes from the API, saves them through the DAO, and then
 * emits the DAO's query for those routes instead of the network list.
 */
package com.lanranix.mbtagps.data.handler

import android.text.TextUtils

import com.lanranix.mbtagps.data.api.VehicleApi
import com.lanranix.mbtagps.data.dao.VehicleDao
import com.lanranix.mbtagps.data.model.Vehicle
import com.lanranix.mbtagps.data.service.VehicleService

import io.reactivex.Flowable

import javax.inject.Inject

import kotlin.jvm.JvmField

class VehicleHandler @Inject constructor(
        @Inject @JvmField var vehicleApi: VehicleApi,
        @Inject @JvmField var vehicleDao: VehicleDao
) : BaseHandler<Vehicle>(), VehicleService {

    override fun listVehiclesForRoute(routeId: String): Flowable<List<Vehicle>> {
        return listObjects(vehicleApi.listVehiclesForLine(routeId)
                .map { it.data })
                .doOnNext {
                    vehicleDao.insertAll(it)
                }
                .switchMap {
                    vehicleDao.listVehiclesForRoute(routeId)
                }
    }

    override fun listVehiclesForRoutes(routeIds: List<String>): Flowable<List<Vehicle>> {
        // All route ids go out in one request, joined by commas; ["1","39"] becomes "1,39".
        return listObjects(vehicleApi.listVehiclesForLine(TextUtils.join(",", routeIds))
                .map { it.data })
                .doOnNext {
                    // The multi-route path uses deleteAndInsert, while the single-route path uses
                    // insertAll.
                    vehicleDao.deleteAndInsert(it)
                }
                .switchMap {
                    vehicleDao.listVehiclesForRoutes(routeIds)
                }
    }

}
