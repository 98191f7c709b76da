/*
 * Runs the map screen's presenter, which loads all routes, the favorite routes, route searches,
 * shapes with stops, live vehicles and stop predictions from injected services, and hands each
 * result or error to the view on the Android main thread. listCurrentRoutes fills the route id and
 * name lists that the shape and vehicle queries read, so those queries cover the routes from the
 * last load. One-shot requests go through addDisposable. The shape, vehicle and prediction streams
 * each keep their own Disposable, so a new request cancels the previous stream and onViewDestroyed
 * cancels all three. setCurrentStop must run before listPredictionsForStop.
 */
package com.lanranix.mbtagps.ui.map

import com.lanranix.mbtagps.data.model.Route
import com.lanranix.mbtagps.data.model.Shape
import com.lanranix.mbtagps.data.model.Stop
import com.lanranix.mbtagps.data.service.MetaService
import com.lanranix.mbtagps.data.service.PredictionService
import com.lanranix.mbtagps.data.service.RouteService
import com.lanranix.mbtagps.data.service.SearchService
import com.lanranix.mbtagps.data.service.ShapeService
import com.lanranix.mbtagps.data.service.StopService
import com.lanranix.mbtagps.data.service.VehicleService
import com.lanranix.mbtagps.ui.base.BasePresenter
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import kotlin.jvm.JvmField

class MapPresenter @Inject constructor(
    @Inject @JvmField var routeService: RouteService,
    @Inject @JvmField var metaService: MetaService,
    @Inject @JvmField var shapeService: ShapeService,
    @Inject @JvmField var stopService: StopService,
    @Inject @JvmField var searchService: SearchService,
    @Inject @JvmField var predictionService: PredictionService,
    @Inject @JvmField var vehicleService: VehicleService
) : BasePresenter<MapContracts.View>(), MapContracts.Presenter {

    private var currentRoutes: ArrayList<Route> = arrayListOf()
    /**
     * Kept parallel with currentRouteNames: index i of both lists describes the same route, in the
     * order the service returned them.
     */
    private var currentRouteIds: ArrayList<String> = arrayListOf()
    private var currentRouteNames: ArrayList<String> = arrayListOf()
    private var shapeDisposable: Disposable? = null

    private var vehicleDisposable: Disposable? = null

    /**
     * lateinit, so calling listPredictionsForStop before setCurrentStop throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var stopId: String
    private lateinit var stopName: String

    private var predictionsDisposable: Disposable? = null

    override fun listAllRoutes() {
        addDisposable(
            routeService.listAllRoutes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.displayAllRoutes(it)
                }, {
                    view.onError(it)
                })
        )
    }

    override fun listCurrentRoutes() {
        addDisposable(
            metaService.listFavoriteRoutes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The ids and names are updated before the view hears of the new routes, so a
                    // call back into this presenter from that hook loads the new routes.
                    setRouteData(it)
                    view.onCurrentRoutesLoaded(it)
                }, {
                    view.onError(it)
                })
        )
    }

    /**
     * Only the view is told of the change; the id and name lists stay as they were until
     * listCurrentRoutes runs again.
     */
    override fun addRouteToCurrentRoutes(route: Route) {
        addDisposable(
            metaService.addFavoriteRoute(route)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.onFavoriteAdded(route)
                }, {
                    view.onError(it)
                })
        )
    }

    override fun removeRouteFromCurrentRoutes(route: Route) {
        addDisposable(
            metaService.removeFavoriteRoute(route)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.onFavoriteRemoved(route)
                }, {
                    view.onError(it)
                })
        )
    }

    override fun removeAllCurrentRoutes() {
        addDisposable(
            metaService.removeAllFavorites()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.onAllFavoritesRemoved()
                }, {
                    view.onError(it)
                })
        )
    }

    override fun listShapesForCurrentRoutes() {
        // Cancelling first leaves at most one shape and stop stream updating the view.
        shapeDisposable?.dispose()

		val shapesFlowable = shapeService.listShapesForLines(currentRouteIds)
		val stopsFlowable = stopService.listStopsForLines(currentRouteIds)

		// combineLatest emits nothing until both shapes and stops have emitted once. After that,
		// each new emission from either side is paired with the latest value of the other.
		shapeDisposable =
			Flowable.combineLatest(
				shapesFlowable,
				stopsFlowable,
				BiFunction { shapes, stops ->
					ShapesStops(currentRouteNames, shapes, stops)
				}
			)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({
					view.displayShapes(it)
				}, {
					view.onError(it)
				})
    }

    override fun listVehiclesForCurrentRoutes() {
        vehicleDisposable?.dispose()
        // The query uses the ids from the last setRouteData; with no routes loaded yet the id list
        // is empty.
        vehicleDisposable = vehicleService.listVehiclesForRoutes(currentRouteIds)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.displayVehicles(it)
            }, {
                view.onError(it)
            })
    }

    override fun searchForRoutes(querySubject: Observable<String>) {
        addDisposable(
            searchService.searchForRoute(querySubject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Search results reach the view through the same call as the full route list.
                    view.displayAllRoutes(it)
                }, {
                    view.onError(it)
                })
        )
    }

    override fun setCurrentStop(stopName: String, stopId: String) {
        this.stopId = stopId
        this.stopName = stopName
    }

    override fun listPredictionsForStop() {
        predictionsDisposable?.dispose()
        // Uses the stop id from the last setCurrentStop, while stopName is read as each result
        // arrives.
        predictionsDisposable = predictionService.listPredictionsForStop(stopId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.displayPredictionsForStop(stopName, it)
            }, {
                view.onError(it)
            })
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        // These three streams are held outside addDisposable, so they are cancelled here by hand
        // after the base cleanup.
        shapeDisposable?.dispose()
        vehicleDisposable?.dispose()
        predictionsDisposable?.dispose()
    }

    private fun setRouteData(routes: List<Route>) {
        // Clearing in place drops the previous routes, so an empty list leaves both id and name
        // lists empty.
        currentRouteIds.clear()
        currentRouteNames.clear()

        // currentRoutes gets a fresh list object, while the id and name lists keep their identity
        // and are only refilled.
        currentRoutes = arrayListOf(*routes.toTypedArray())

        routes.forEach {
            currentRouteIds.add(it.id)
            currentRouteNames.add(it.name)
        }
    }

    /**
     * Bundles route names with the combined shapes and stops so the view gets them in one
     * displayShapes call.
     */
    data class ShapesStops(val routeNames: List<String>,
                           val shapes: List<Shape>,
                           val stops: List<Stop>)
}
