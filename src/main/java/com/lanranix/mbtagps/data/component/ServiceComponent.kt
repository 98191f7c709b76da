/*
 * Middle Dagger graph that builds the data services from the Retrofit, DAO, API and handler
 * modules. It takes Context, database and analytics from an AppComponent instance, so building it
 * needs a finished AppComponent. ViewComponent depends on it in turn and sees only the getters
 * declared here.
 */
package com.lanranix.mbtagps.data.component

import android.content.Context
import com.lanranix.mbtagps.data.module.ApiModule
import com.lanranix.mbtagps.data.module.DaoModule
import com.lanranix.mbtagps.data.module.HandlerModule
import com.lanranix.mbtagps.data.module.RetrofitModule
import com.lanranix.mbtagps.data.service.AlertService
import com.lanranix.mbtagps.data.service.MetaService
import com.lanranix.mbtagps.data.service.PredictionService
import com.lanranix.mbtagps.data.service.RouteService
import com.lanranix.mbtagps.data.service.SearchService
import com.lanranix.mbtagps.data.service.ShapeService
import com.lanranix.mbtagps.data.service.StopService
import com.lanranix.mbtagps.data.service.TrackingService
import com.lanranix.mbtagps.data.service.TripService
import com.lanranix.mbtagps.data.service.VehicleService
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [
    RetrofitModule::class,
    DaoModule::class,
    ApiModule::class,
    HandlerModule::class
])
interface ServiceComponent {
    /**
     * Context is exposed again because a component depending on this one sees only these provision
     * methods, not AppComponent's.
     */
    fun applicationContext(): Context
    fun routeService(): RouteService
    fun shapeService(): ShapeService
    fun stopService(): StopService
    fun vehicleService(): VehicleService
    fun alertService(): AlertService
    fun predictionService(): PredictionService
    fun tripService(): TripService
    fun searchService(): SearchService
    fun trackingService(): TrackingService
    fun favoriteService(): MetaService
}
