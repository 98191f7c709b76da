/*
 * Loads a station's stop, its routes grouped by transit mode, and its alerts, each as an Rx stream
 * observed on the Android main thread and handed to the attached view, with any failure sent to
 * view.onError. onViewAttached must run before any load, because it stores the id that every
 * request uses, and reading the lateinit id earlier throws. Each subscription goes through
 * addDisposable from the base presenter.
 */
package com.lanranix.mbtagps.ui.station

import com.lanranix.mbtagps.data.model.Route
import com.lanranix.mbtagps.data.service.AlertService
import com.lanranix.mbtagps.data.service.RouteService
import com.lanranix.mbtagps.data.service.StopService
import com.lanranix.mbtagps.ui.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlin.jvm.JvmField

class StationPresenter @Inject constructor(
        @field:Inject @JvmField var stopService: StopService,
        @field:Inject @JvmField var routeService: RouteService,
        @field:Inject @JvmField var alertService: AlertService
) : BasePresenter<StationContracts.View>(), StationContracts.Presenter {

    lateinit var id: String

    override fun onViewAttached(view: StationContracts.View, id: String) {
        super.onViewAttached(view)
        this.id = id
    }

    override fun getStop() {
        addDisposable(stopService.getStop(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { view.onStopLoaded(it) },
                        { view.onError(it) }))
    }

    override fun loadRoutesForStation() {
        addDisposable(routeService.listRoutesForStation(id)
                .map {
                    // Group route names by their transit mode
                    hashMapOf<Route.Mode, List<String>>().apply {
                        // Routes A and B of mode X and C of mode Y become {X: [A, B], Y: [C]}; a
                        // route with a null mode fails the !! and reaches onError.
                        it.forEach {
                            if (containsKey(it.mode)) {
                                // Appending with + builds a new list from the old one rather than
                                // changing it in place.
                                put(it.mode!!, this[it.mode!!]!! + it.name)
                            } else {
                                put(it.mode!!, arrayListOf(it.name))
                            }
                        }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.displayRoutes(it) }, { view.onError(it) }))
    }

    override fun loadAlertsForStop() {
        addDisposable(alertService.getAlertsForStop(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.displayAlerts(it) }, { view.onError(it) }))
    }
}
