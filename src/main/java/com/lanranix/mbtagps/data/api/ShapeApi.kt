/*
 * Retrofit interface that fetches the shapes for one route, sent as the filter[route] query value,
 * wrapped in a list response.
 */
package com.lanranix.mbtagps.data.api

import com.lanranix.mbtagps.data.api.response.ApiListResponse
import com.lanranix.mbtagps.data.model.Shape
import io.reactivex.Flowable
import retrofit2.http.GET
import retrofit2.http.Query

interface ShapeApi {
    @GET("/shapes")
    fun listShapesForLine(@Query("filter[route]") line: String): Flowable<ApiListResponse<Shape>>
}
