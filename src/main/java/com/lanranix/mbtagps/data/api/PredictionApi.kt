/*
 * Retrofit interface that fetches predictions for one stop and asks the server to send the related
 * trips in the same response.
 */
package com.lanranix.mbtagps.data.api

import com.lanranix.mbtagps.data.api.response.ApiIncludeListResponse
import com.lanranix.mbtagps.data.model.Prediction
import com.lanranix.mbtagps.data.model.Trip
import io.reactivex.Flowable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Api for predictions
 */
interface PredictionApi {
    /**
     * Because the include query defaults to "trip", callers get the trips in the response's
     * included list, next to the predictions in data.
     */
    @GET("/predictions")
    fun listPredictionsForStop(@Query("filter[stop]") stopId: String,
                               @Query("include") trip: String = "trip")
        : Flowable<ApiIncludeListResponse<Prediction, Trip>>
}
