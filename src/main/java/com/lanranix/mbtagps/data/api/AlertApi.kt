/*
 * Retrofit interface that fetches the alerts for one stop, sent as the filter[stop] query value,
 * as an RxJava Flowable list response.
 */
package com.lanranix.mbtagps.data.api

import com.lanranix.mbtagps.data.api.response.ApiListResponse
import com.lanranix.mbtagps.data.model.Alert
import io.reactivex.Flowable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Api for alerts
 */
interface AlertApi {

    @GET("/alerts")
    fun getAlertsForStop(@Query("filter[stop]") stopId: String): Flowable<ApiListResponse<Alert>>
}
