/*
 * Retrofit interface that fetches the vehicles on one route, sent as the filter[route] query
 * value, as a Flowable list response.
 */
package com.lanranix.mbtagps.data.api

import com.lanranix.mbtagps.data.api.response.ApiListResponse
import com.lanranix.mbtagps.data.model.Vehicle
import io.reactivex.Flowable
import retrofit2.http.GET
import retrofit2.http.Query

interface VehicleApi {
    @GET("/vehicles")
    fun listVehiclesForLine(@Query("filter[route]") route: String): Flowable<ApiListResponse<Vehicle>>

}
