/*
 * A Dagger module that turns the injected Retrofit instance into typed API service objects by
 * calling retrofit.create on each interface. Every service therefore shares that Retrofit's base
 * URL, client and converters. The providers carry no scope, so Dagger runs one each time its type
 * is injected.
 */
package com.lanranix.mbtagps.data.module

import com.lanranix.mbtagps.data.api.AlertApi
import com.lanranix.mbtagps.data.api.PredictionApi
import com.lanranix.mbtagps.data.api.RouteApi
import com.lanranix.mbtagps.data.api.ShapeApi
import com.lanranix.mbtagps.data.api.StopApi
import com.lanranix.mbtagps.data.api.VehicleApi
import dagger.Module
import dagger.Provides
import javax.inject.Inject
import retrofit2.Retrofit

/**
 * MbtaGps api services provider
 */

@Module
class ApiModule  {

    /**
     * retrofit.create builds a proxy that turns calls on RouteApi's methods into HTTP requests.
     */
    @Provides
    @Inject
    fun provideRoutesApi(retrofit: Retrofit)
            : RouteApi =
            retrofit.create(RouteApi::class.java)

    @Provides
    @Inject
    fun provideStopsApi(retrofit: Retrofit)
            : StopApi =
            retrofit.create(StopApi::class.java)

    @Provides
    @Inject
    fun providesShapeApi(retrofit: Retrofit)
            : ShapeApi =
            retrofit.create(ShapeApi::class.java)

    @Provides
    @Inject
    fun providesAlertApi(retrofit: Retrofit)
            : AlertApi =
            retrofit.create(AlertApi::class.java)

    @Provides
    @Inject
    fun providesPredictionApi(retrofit: Retrofit)
            : PredictionApi =
            retrofit.create(PredictionApi::class.java)

    @Provides
    @Inject
    fun providesVehicleApi(retrofit: Retrofit)
            : VehicleApi =
            retrofit.create(VehicleApi::class.java)

}
