/*
 * Checks the station screen against the local transit API. Each test opens StationActivity for a
 * stop id and waits until the name, the routes grouped by mode, and either the alerts or the
 * no-alerts note are all on screen. openStation first stores the routes and the station's own
 * routes, so the stored and API copies agree, and then opens the activity; tearDown closes every
 * activity opened.
 */
package com.lanranix.mbtagps

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lanranix.mbtagps.ui.station.StationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StationScreenTest {

    /**
     * Set by openStation; tests read it only after opening.
     */
    private lateinit var station: StationActivity

    @Before
    fun setUp() = startTransitApi()

    @After
    fun tearDown() = closeActivities()

    private fun openStation(stopId: String) {
        // The routes and the station's lines are stored already, as once the app has loaded them,
        // so the stored copy and the API's agree in whichever order they arrive.
        val routes = app().serviceComponent.routeService()
        routes.reloadRoutes().await()
        // The filter skips an empty stored list and waits until the station's routes are in.
        routes.listRoutesForStation(stopId).filter { it.isNotEmpty() }.await()
        station = open(StationActivity::class.java,
                Intent(app(), StationActivity::class.java).putExtra(StationActivity.EXTRA_STOP_ID, stopId))
    }

    private fun text(id: Int) = station.findViewById<TextView>(id).text.toString()

    private fun routesByMode(): Map<String, String> {
        val layout = station.findViewById<LinearLayout>(R.id.fragment_station_routes_layout)
        // Keyed by mode label, so two rows with the same label would merge; a size of 2 means two
        // distinct modes.
        return (0 until layout.childCount).map { layout.getChildAt(it) }.associate {
            it.findViewById<TextView>(R.id.view_mode_routes_mode).text.toString() to
                    it.findViewById<TextView>(R.id.view_mode_routes_route).text.toString()
        }
    }

    @Test
    fun stationShowsItsNameRoutesByModeAndAlerts() {
        openStation("place-pktrm")
        val alerts = station.findViewById<LinearLayout>(R.id.fragment_station_alerts_layout)
        // The parts arrive separately, so all are awaited together before any assertion reads a
        // partly filled screen.
        waitUntil("the station") {
            text(R.id.fragment_station_name) == "Park Street" && routesByMode().size == 2 &&
                    alerts.visibility == View.VISIBLE && alerts.childCount == 1
        }
        // Red appears under its long name, Red Line, while Green-B shows as B under Light rail.
        assertEquals(mapOf("Subway" to "Red Line", "Light rail" to "B"), routesByMode())
        assertEquals(listOf("Park Street elevator out of service"),
                alerts.tree().filterIsInstance<TextView>().map { it.text.toString() })
        assertEquals(View.GONE, station.findViewById<View>(R.id.fragment_station_no_alerts).visibility)
    }

    @Test
    fun stationWithoutAlertsSaysSo() {
        openStation("place-cntsq")
        val noAlerts = station.findViewById<View>(R.id.fragment_station_no_alerts)
        waitUntil("the station") {
            text(R.id.fragment_station_name) == "Central" && routesByMode().size == 2 && noAlerts.visibility == View.VISIBLE
        }
        // Central's two bus routes share one row, their names joined by a comma.
        assertEquals(mapOf("Subway" to "Red Line", "Bus" to "1, 47"), routesByMode())
        assertEquals("No alerts at this stop", text(R.id.fragment_station_no_alerts))
        assertEquals(View.GONE, station.findViewById<View>(R.id.fragment_station_alerts_layout).visibility)
    }
}
