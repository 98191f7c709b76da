/*
 * Shows one stop: its name, its route names grouped by mode, and its alerts or a no-alerts notice.
 * The stop id travels in the fragment arguments. onCreateView binds the views, injects the
 * presenter, attaches it with that id and requests all three loads, whose results come back
 * through the View callbacks. The presenter is detached in onStop.
 */
package com.lanranix.mbtagps.ui.station

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.lanranix.mbtagps.R
import com.lanranix.mbtagps.data.model.Alert
import com.lanranix.mbtagps.data.model.Route
import com.lanranix.mbtagps.data.model.Stop
import com.lanranix.mbtagps.ui.base.BaseFragment
import com.lanranix.mbtagps.ui.util.AlertSummaryView
import javax.inject.Inject

class StationFragment : BaseFragment(), StationContracts.View {

    companion object {
        private const val TAG = "StationFragment"

        private const val EXTRA_STOP_ID = "$TAG.extra_stop_id"

        /**
         * Keeps stopId in the arguments bundle so it survives re-creation of the fragment by the
         * system; onCreateView reads it back under the same key.
         */
        fun newInstance(stopId: String): StationFragment {
            val fragment = StationFragment()
            val args = Bundle()
            args.putString(EXTRA_STOP_ID, stopId)
            fragment.arguments = args

            return fragment
        }
    }

    @BindView(R.id.fragment_station_alerts_layout) lateinit var alertsLayout: LinearLayout
    @BindView(R.id.fragment_station_no_alerts) lateinit var noAlerts: TextView
    @Inject lateinit var presenter: StationContracts.Presenter
    @BindView(R.id.fragment_station_routes_layout) lateinit var routesLayout: LinearLayout
    @BindView(R.id.fragment_station_name) lateinit var stationName: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val stationView = inflater.inflate(R.layout.fragment_station, container, false)
        ButterKnife.bind(this, stationView)
        viewComponent.inject(this)

        // Views are bound and the presenter injected first, because the presenter's results land
        // in those views. A missing arguments bundle throws here, and so does a value under the
        // key that is not a String.
        presenter.onViewAttached(this, arguments!!.get(EXTRA_STOP_ID) as String)
        presenter.getStop()
        presenter.loadRoutesForStation()
        presenter.loadAlertsForStop()

        return stationView
    }

    override fun onStop() {
        presenter.onViewDestroyed()
        super.onStop()
    }

    override fun onStopLoaded(stop: Stop) {
        stationName.text = stop.name
    }

    override fun displayRoutes(routesByMode: Map<Route.Mode, List<String>>) {

        // Clearing first makes a repeated call replace the rows rather than add to them; for
        // example, a map with one mode and the routes 1 and 47 gives one row showing that mode's
        // text and "1, 47".
        routesLayout.removeAllViews()

        for ((mode, routes) in routesByMode) {

            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(
                    R.layout.view_mode_routes, routesLayout, false)

            val modeText = view.findViewById<TextView>(R.id.view_mode_routes_mode)
            val routeText = view.findViewById<TextView>(R.id.view_mode_routes_route)

            modeText.text = mode.mode
            routeText.text = TextUtils.join(", ", routes)

            routesLayout.addView(view)
        }
    }

    override fun displayAlerts(alerts: List<Alert>) {
        // An empty list hides the container and shows the notice; otherwise the container is
        // rebuilt with one AlertSummaryView per alert.
        if (alerts.isEmpty()) {
            noAlerts.visibility = View.VISIBLE
            alertsLayout.visibility = View.GONE
        }
        else {
            noAlerts.visibility = View.GONE
            alertsLayout.visibility = View.VISIBLE

            alertsLayout.removeAllViews()
            for (alert in alerts) {
                // context!! throws if the fragment is no longer attached when the alerts arrive.
                val alertView = AlertSummaryView(context!!)
                alertView.setAlert(alert)
                alertsLayout.addView(alertView)
            }
        }
    }
}
