/*
 * Pairs the map screen's view and presenter contracts: presenter methods start loading or changing
 * routes, vehicles, shapes, stops and predictions, and view methods receive the results, while
 * errors reach the view through onError from MbtaGpsView.
 */
package com.lanranix.mbtagps.ui.map

import com.lanranix.mbtagps.data.model.Prediction
import com.lanranix.mbtagps.data.model.Route
import com.lanranix.mbtagps.data.model.Vehicle
import com.lanranix.mbtagps.ui.base.MbtaGpsPresenter
import com.lanranix.mbtagps.ui.base.MbtaGpsView
import io.reactivex.Observable

interface MapContracts
{

    interface View : MbtaGpsView
    {
        fun displayVehicles(vehicles: List<Vehicle>)
        fun displayShapes(shapes: MapPresenter.ShapesStops)
        fun displayAllRoutes(routes: List<Route>)
        fun displayRouteSearchResults(results: List<Route>)
        fun onCurrentRoutesLoaded(routes: List<Route>)
        fun onFavoriteAdded(route: Route)
        fun onFavoriteRemoved(route: Route)
        fun onAllFavoritesRemoved()
        fun displayPredictionsForStop(stopName: String,
                                      predictions: List<Prediction>)
    }

    interface Presenter: MbtaGpsPresenter<View>
    {
        fun listVehiclesForCurrentRoutes()
        fun listShapesForCurrentRoutes()
        fun listAllRoutes()
        fun listCurrentRoutes()
        /**
         * Takes no stop argument; setCurrentStop is the only method here that passes in a stop's
         * name and id.
         */
        fun listPredictionsForStop()
        fun addRouteToCurrentRoutes(route: Route)
        fun removeRouteFromCurrentRoutes(route: Route)
        fun removeAllCurrentRoutes()
        fun setCurrentStop(stopName: String, stopId: String)
        /**
         * Takes a stream of query strings rather than a single query.
         */
        fun searchForRoutes(querySubject: Observable<String>)
    }

}
