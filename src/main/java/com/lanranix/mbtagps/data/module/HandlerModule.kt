/*
 * Tells Dagger which handler class to supply wherever a service interface is injected. Code
 * depends on the service interfaces, and Dagger builds the matching handler instead. A @Binds
 * method has no body, so each handler must be buildable by Dagger, for example through an @Inject
 * constructor as TripHandler has. The module is abstract because it only declares bindings and
 * never runs code itself. The handler must also implement the service it is bound to, or the graph
 * will not compile.
 */
package com.lanranix.mbtagps.data.module

import com.lanranix.mbtagps.data.handler.AlertHandler
import com.lanranix.mbtagps.data.handler.MetaHandler
import com.lanranix.mbtagps.data.handler.PredictionHandler
import com.lanranix.mbtagps.data.handler.RouteHandler
import com.lanranix.mbtagps.data.handler.SearchHandler
import com.lanranix.mbtagps.data.handler.ShapeHandler
import com.lanranix.mbtagps.data.handler.StopHandler
import com.lanranix.mbtagps.data.handler.TrackingHandler
import com.lanranix.mbtagps.data.handler.VehicleHandler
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
import dagger.Binds
import dagger.Module

/**
 * Listing of handlers and their services
 */

@Module
abstract class HandlerModule  {

    @Binds
    abstract fun bindVehicleService(vehicleHandler: VehicleHandler):
            VehicleService

    @Binds
    abstract fun bindAlertService(alertHandler: AlertHandler):
            AlertService

    @Binds
    abstract fun bindPredictionService(predictionHandler: PredictionHandler):
            PredictionService

    @Binds
    abstract fun bindShapeService(shapeHandler: ShapeHandler):
            ShapeService

    @Binds
    abstract fun bindRouteService(routeHandler: RouteHandler):
            RouteService

    @Binds
    abstract fun bindStopService(stopHandler: StopHandler):
            StopService

    @Binds
    abstract fun bindSearchService(searchHandler: SearchHandler):
            SearchService

    @Binds
    abstract fun bindMetaService(metaHandler: MetaHandler):
            MetaService

    @Binds
    abstract fun bindTrackingService(trackingHandler: TrackingHandler):
            TrackingService

    /**
     * TripHandler is in this module's own package, which is why it has no import. The binding is
     * keyed on TripService, whatever the method is called.
     */
    @Binds
    abstract fun bindTripHandler(tripHandler: TripHandler):
            TripService
}
