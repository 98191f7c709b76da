/*
 * Retrofit interface for stops: it lists all stops, lists the stops on one route, or fetches a
 * single stop by id.
 */
package com.lanranix.mbtagps.data.api

import com.lanranix.mbtagps.data.api.response.ApiListResponse
import com.lanranix.mbtagps.data.api.response.ApiObjectResponse
import com.lanranix.mbtagps.data.model.Stop
import io.reactivex.Flowable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Api for stops
 */
interface StopApi {
    @GET("/stops")
    fun listStops(): Flowable<ApiListResponse<Stop>>

    /**
     * Uses the same endpoint as listStops; the line argument is sent as filter[route].
     */
    @GET("/stops")
    fun listStopsForLine(@Query("filter[route]") line: String): Flowable<ApiListResponse<Stop>>

    /**
     * The id is placed in the URL path, and the single-object response may hold null data.
     */
    @GET("/stops/{id}")
    fun getStop(@Path("id") stopId: String): Flowable<ApiObjectResponse<Stop>>
}
