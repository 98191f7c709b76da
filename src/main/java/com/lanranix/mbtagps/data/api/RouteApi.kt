/*
 * Retrofit interface for routes: it lists all routes, fetches one route by id, or lists the routes
 * that serve a given stop.
 */
package com.lanranix.mbtagps.data.api

import com.lanranix.mbtagps.data.api.response.ApiListResponse
import com.lanranix.mbtagps.data.api.response.ApiObjectResponse
import com.lanranix.mbtagps.data.model.Route
import io.reactivex.Flowable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Api for routes
 */
interface RouteApi {

    @GET("/routes")
    fun listRoutes(): Flowable<ApiListResponse<Route>>

    /**
     * Returns a single-object response whose data may be null, unlike the two list calls.
     */
    @GET("/routes/{id}")
    fun getRoute(@Path("id") id: String): Flowable<ApiObjectResponse<Route>>

    /**
     * Uses the same endpoint as listRoutes, narrowed to one stop by the filter[stop] query
     * parameter.
     */
    @GET("/routes")
    fun getRoutesForStop(@Query("filter[stop]") stopId: String)
        : Flowable<ApiListResponse<Route>>
}
