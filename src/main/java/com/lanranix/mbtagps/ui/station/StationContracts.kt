/*
 * Defines how a station presenter, given a stop id when attached, feeds the view the stop, its
 * alerts and its routes grouped by transit mode.
 */
package com.lanranix.mbtagps.ui.station

import com.lanranix.mbtagps.data.model.Alert
import com.lanranix.mbtagps.data.model.Route
import com.lanranix.mbtagps.data.model.Stop
import com.lanranix.mbtagps.ui.base.MbtaGpsPresenter
import com.lanranix.mbtagps.ui.base.MbtaGpsView

interface StationContracts {

    interface View : MbtaGpsView {
        fun onStopLoaded(stop: Stop)
        fun displayAlerts(alerts: List<Alert>)
        /**
         * Each mode maps to the route names listed for it, which the view joins into a single
         * line.
         */
        fun displayRoutes(routesByMode: Map<Route.Mode, List<String>>)
    }

    interface Presenter : MbtaGpsPresenter<View> {
        /**
         * The fragment attaches with the id before it calls the three load methods below.
         */
        fun onViewAttached(view: View, id: String)

        fun getStop()
        fun loadAlertsForStop()
        fun loadRoutesForStation()
    }

}
