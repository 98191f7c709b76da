/*
 * Drives the map screen under Robolectric against the transit API, with the routes already cached.
 * The tests cover the route list, search, choosing and clearing routes, markers and polylines, the
 * departures card, vehicle taps, the bottom sheet, the location permission and the guided tour.
 * Most tests start with openMap, which opens the activity, fills the fixture fields and waits
 * until the four routes and the map are ready. Routes are chosen by sending real touch events to
 * their rows, and each choice waits for the sheet label to change and for selection to be enabled
 * again. Analytics are checked through the log tag FirebaseAnalytics.
 */
package com.lanranix.mbtagps

import android.Manifest
import android.content.pm.PackageManager
import android.os.SystemClock
import android.support.design.widget.BottomSheetBehavior
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.lanranix.mbtagps.data.module.RetrofitModule
import com.lanranix.mbtagps.ui.main.MainActivity
import com.lanranix.mbtagps.ui.map.MapFragment
import com.lanranix.mbtagps.ui.map.PredictionAdapter
import com.lanranix.mbtagps.ui.view.PredictionCard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class MapScreenTest {

    /**
     * These five are set by openMap, with map coming from awaitMap, and stay uninitialized until
     * it runs.
     */
    private lateinit var activity: MainActivity
    private lateinit var fragment: MapFragment
    /**
     * The map handed over by the SupportMapFragment nested inside the MapFragment; tests read its
     * markers and polylines.
     */
    private lateinit var map: GoogleMap
    private lateinit var routes: RecyclerView
    /**
     * The bottom sheet's label: "Select a route" when nothing is chosen, otherwise the chosen
     * routes, such as "Red Line, 1" after Red Line and Harvard Square - Nubian Station.
     */
    private lateinit var label: TextView

    @Before
    fun setUp() {
        startTransitApi()
        // The routes are cached, as after the app's first run.
        app().serviceComponent.routeService().reloadRoutes().await()
    }

    @After
    fun tearDown() = closeActivities()

    private fun openMap() {
        activity = open(MainActivity::class.java)
        // single() fails the test unless the activity holds exactly one fragment.
        fragment = activity.supportFragmentManager.fragments.single() as MapFragment
        routes = activity.findViewById(R.id.fragment_map_bottom_sheet_lines_recycler)
        label = activity.findViewById(R.id.fragment_map_bottom_sheet_routes)
        // Four is the number of cached routes; the map is awaited after the list, so both are
        // ready before a test acts.
        waitUntil("the route list") { routes.childCount == 4 }
        map = awaitMap()
    }

    /**
     * The fragment's map, once the map fragment has handed it over.
     */
    private fun awaitMap(): GoogleMap {
        var ready: GoogleMap? = null
        (fragment.childFragmentManager.fragments.single() as SupportMapFragment).getMapAsync { ready = it }
        waitUntil("the map") { ready != null }
        return ready!!
    }

    /**
     * Only the rows laid out as children, in their on-screen order; a filtered list yields fewer.
     */
    private fun rows() = (0 until routes.childCount).map { routes.getChildAt(it) }

    private fun names() = rows().map { it.findViewById<TextView>(R.id.adapter_route_name).text.toString() }

    /**
     * A row counts as chosen when its visibility icon is VISIBLE.
     */
    private fun marked() = rows().map { it.findViewById<View>(R.id.adapter_route_visibility).visibility == View.VISIBLE }

    private fun tapRoute(name: String) {
        // A second tap on the same row within the double-tap timeout is no single tap.
        passTime(ViewConfiguration.getDoubleTapTimeout().toLong())
        // indexOf gives -1 for a name not in the list, so tapping an absent route throws here.
        val row = rows()[names().indexOf(name)]
        // Touch coordinates are in the RecyclerView's own frame, so the row's left and top plus
        // half its size land on the row's centre.
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point 50 ms apart count as a tap, not a long press or a
        // drag.
        routes.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        routes.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun choose(vararg names: String) {
        for (name in names) {
            // Captured before the tap so the wait can tell when the label has changed.
            val before = label.text.toString()
            tapRoute(name)
            // Also waiting for selectionEnabled means the next name in the loop is tapped only
            // after the fragment has turned selection back on.
            waitUntil("$name on the map") { label.text.toString() != before && fragment.selectionEnabled }
        }
    }

    /**
     * single throws unless exactly one marker has the title, so it suits a stop shown once but not
     * one shared by several routes.
     */
    private fun marker(title: String) = map.markers.single { it.title == title }

    /**
     * Vehicle markers are told apart from stops by ", vehicle " in the title, as in "Green Line B
     * - West, vehicle 3645".
     */
    private fun vehicles() = map.markers.filter { it.title!!.contains(", vehicle ") }

    /**
     * Each logged entry starts with the event name and carries a Label= part, which the tests
     * match on.
     */
    private fun events() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    @Test
    fun routeListFillsTheBottomSheet() {
        openMap()
        assertEquals(listOf("Red Line", "Green Line B", "Harvard Square - Nubian Station", "Central Square - Broadway Station"), names())
        assertEquals(listOf("Subway", "Light rail", "Bus", "Bus"),
                rows().map { it.findViewById<TextView>(R.id.adapter_route_mode).text.toString() })
        // A fresh open has nothing chosen, so no icon shows and the label has its empty-selection
        // text.
        assertEquals(listOf(false, false, false, false), marked())
        assertEquals("Select a route", label.text.toString())
    }

    @Test
    fun searchNarrowsTheListAndAnUnmatchedSearchEmptiesIt() {
        openMap()
        val search = activity.findViewById<SearchView>(R.id.fragment_map_search)
        search.isIconified = false
        // With false the query is only typed, not submitted, so the list narrows as the text
        // changes.
        search.setQuery("line", false)
        // The match ignores case: "line" finds "Red Line" and "Green Line B" but neither bus.
        waitUntil("the routes named line") { routes.childCount == 2 }
        assertEquals(listOf("Red Line", "Green Line B"), names())

        search.setQuery("ferry", false)
        // A query that matches nothing empties the list instead of keeping the last result.
        waitUntil("no route") { routes.childCount == 0 }
    }

    @Test
    fun tappingRoutesAddsAndRemovesThemAndClearSelectionEmptiesTheMap() {
        openMap()
        choose("Red Line", "Harvard Square - Nubian Station")
        // The bus shows on the label as 1, not by its long name.
        assertEquals("Red Line, 1", label.text.toString())
        // Rows keep their places; only the first and third icons show.
        assertEquals(listOf(true, false, true, false), marked())
        assertTrue(events().any { it.startsWith("EVENT_ADDED_LINE_TO_MAP") && it.contains("Label=Red") })

        // Tapping a chosen route again takes it off the map and the label.
        choose("Red Line")
        assertEquals("1", label.text.toString())
        assertEquals(listOf(false, false, true, false), marked())
        // The marker titled Alewife going away shows that the Red Line's markers were removed, not
        // just its label.
        waitUntil("the Red Line taken off the map") { map.markers.none { it.title == "Alewife" } }

        val clear = activity.findViewById<TextView>(R.id.fragment_map_bottom_clear_selection)
        // The clear button's left compound drawable must have non-empty bounds, or it would draw
        // nothing.
        assertFalse(clear.compoundDrawables[0].bounds.isEmpty)
        clear.performClick()
        waitUntil("an empty selection") { label.text.toString() == "Select a route" }
        assertEquals(listOf(false, false, false, false), marked())
        // Clearing also removes every marker and polyline from the map.
        assertTrue(map.markers.isEmpty() && map.polylines.isEmpty())
    }

    @Test
    fun chosenRoutesShapeStopsAndVehiclesReachTheMapAndRefreshReloadsTheVehicles() {
        openMap()
        choose("Green Line B")
        // One polyline for the shape and nine markers: the eight stops listed below plus one
        // vehicle.
        waitUntil("the Green Line on the map") { map.polylines.size == 1 && map.markers.size == 9 }
        val stops = listOf("Government Center", "Park Street", "Boylston", "Arlington", "Copley",
                "Hynes Convention Center", "Kenmore", "Boston College")
        // Subtracting the vehicle markers leaves exactly the stop markers.
        assertEquals(stops.sorted(), (map.markers - vehicles()).map { it.title }.sorted())
        val line = map.polylines.single().points
        // Here the shape has one point per stop, so point 6 lies on Kenmore, the seventh stop in
        // the list.
        assertEquals(8, line.size)
        assertEquals(marker("Kenmore").position.latitude, line[6].latitude, 1e-5)
        assertEquals(marker("Kenmore").position.longitude, line[6].longitude, 1e-5)
        val vehicle = vehicles().single()
        assertEquals(210f, vehicle.rotation)
        assertEquals(42.3546, vehicle.position.latitude, 1e-9)

        // Refresh replaces the vehicle marker instead of moving it, so the wait looks for a marker
        // object other than the old one.
        shadowOf(activity).clickMenuItem(R.id.menu_fragment_map_refresh)
        waitUntil("the vehicles reloaded") { vehicles().singleOrNull().let { it != null && it !== vehicle } }
        assertFalse(map.markers.contains(vehicle))
        assertEquals("Green Line B - West, vehicle 3645", vehicles().single().title)
    }

    @Test
    fun tappingAStopShowsItsDeparturesByRouteAndDirectionUntilClosed() {
        openMap()
        choose("Red Line", "Harvard Square - Nubian Station", "Central Square - Broadway Station")
        // Central lies on all three chosen routes, so three markers share the title and marker()
        // cannot pick one.
        waitUntil("the stops") { map.markers.count { it.title == "Central" } == 3 }
        val central = map.markers.first { it.title == "Central" }
        // A stop tap returns true and opens the departures card; the vehicle tap in
        // tappingAVehicleShowsItsTitle returns false and shows an info window instead.
        assertTrue(map.click(central))

        val card = activity.findViewById<PredictionCard>(R.id.fragment_map_prediction_card)
        val departures = card.findViewById<RecyclerView>(R.id.view_prediction_card_recycler)
        waitUntil("the departures") { card.visibility == View.VISIBLE && departures.childCount > 0 }
        assertEquals("Central", card.findViewById<Toolbar>(R.id.view_prediction_card_toolbar).title)
        // One group per route and direction, in the order asserted below.
        val groups = (departures.adapter as PredictionAdapter).items
        // 47 Inbound ends at Central: it arrives there but does not depart, so it has no row.
        assertEquals(listOf("Red Line - North", "Red Line - South", "Harvard Square - Nubian Station - Inbound",
                "Harvard Square - Nubian Station - Outbound", "Central Square - Broadway Station - Outbound"),
                groups.map { "${it.routeName} - ${it.directionName}" })
        // Each prediction reads as a time, " - ", then the destination; the southbound Red Line
        // departures go to Ashmont or Braintree.
        assertEquals(setOf("Ashmont", "Braintree"), groups[1].predictions.map { it.substringAfter(" - ") }.toSet())
        // Times have one or two hour digits, as in 9:05 - Ashmont.
        assertTrue(groups.flatMap { it.predictions }.all { it.matches(Regex("\\d{1,2}:\\d\\d - .*")) })
        assertEquals("Red Line - North", departures.getChildAt(0).findViewById<TextView>(R.id.adapter_prediction_route_name).text)

        val swipe = card.findViewById<SwipeRefreshLayout>(R.id.view_prediction_card_swipe_refresh)
        // A finished swipe calls the card's refresh listener once the spinner's animation ends;
        // Robolectric draws no frames, so the listener is called as that animation's end would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Refreshing shows the spinner at once and hides it when the reload is done.
        assertTrue(swipe.isRefreshing)
        waitUntil("the refreshed departures") { !swipe.isRefreshing }
        // The refresh yields the same five groups.
        assertEquals(5, departures.adapter!!.itemCount)

        // The toolbar's only ImageButton is its navigation button, which closes the card.
        card.findViewById<Toolbar>(R.id.view_prediction_card_toolbar).tree().filterIsInstance<ImageButton>().single().performClick()
        assertEquals(View.GONE, card.visibility)
        // Closing the card also empties its adapter.
        assertEquals(0, departures.adapter!!.itemCount)

        // Departures stored for the stop once the screen is gone no longer reach it.
        closeActivities()
        // The marker's tag carries the stop id that the prediction service expects.
        val stopId = (central.tag as MapFragment.MarkerData).objectId
        // Stores new departures for Central with no screen open; the filter waits for a non-empty
        // result.
        app().serviceComponent.predictionService().listPredictionsForStop(stopId).filter { it.isNotEmpty() }.await()
        // Real time for any background delivery, then simulated time for the main looper, before
        // checking that the card stayed hidden.
        Thread.sleep(500)
        passTime(100)
        assertEquals(View.GONE, card.visibility)
    }

    @Test
    fun noChosenRouteBeforeTheMapIsReadyLeavesItEmpty() {
        // The map loads apart from the screen, so the chosen routes can come first.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start()
        fragment = controller.get().supportFragmentManager.fragments.single() as MapFragment
        // The empty route list arrives after create and start but before resume, so the map may
        // not exist yet.
        fragment.onCurrentRoutesLoaded(emptyList())
        activity = controller.postCreate(null).resume().visible().get()
        // Once the map arrives, the earlier empty selection leaves it with no markers and the
        // label at its empty text.
        assertTrue(awaitMap().markers.isEmpty())
        assertEquals("Select a route", activity.findViewById<TextView>(R.id.fragment_map_bottom_sheet_routes).text.toString())
        // This controller is torn down by hand, in pause, stop, destroy order.
        controller.pause().stop().destroy()
    }

    @Test
    fun offlineAChosenRouteIsDrawnFromTheStoredCopy() {
        openMap()
        choose("Red Line")
        // Twelve markers online: the Red Line's ten stops and its two vehicles.
        waitUntil("the Red Line stored") { map.polylines.size == 1 && map.markers.size == 12 }
        // Choosing Red Line a second time takes it off the map.
        choose("Red Line")
        passTime(2000)
        closeActivities()
        val online = System.getProperty(RetrofitModule.BASE_URL_PROPERTY)
        // Binding port 0 gets a free port, and closing the socket at once leaves nothing listening
        // there, so every request fails to connect.
        val closedPort = ServerSocket(0).use { it.localPort }
        // provideRetrofit reads the property whenever a Retrofit is built, so only objects built
        // after this point use the closed port.
        System.setProperty(RetrofitModule.BASE_URL_PROPERTY, "http://127.0.0.1:$closedPort/")
        try {
            openMap()
            choose("Red Line")
            // Ten markers: the ten stops without the two vehicles.
            waitUntil("the stored Red Line") { map.polylines.size == 1 && map.markers.size == 10 }
        } finally {
            // Restored in finally so later tests reach the API again; setProperty throws on a null
            // value, so the property must already be set when this test starts.
            System.setProperty(RetrofitModule.BASE_URL_PROPERTY, online)
        }
    }

    @Test
    fun tappingAVehicleShowsItsTitle() {
        openMap()
        choose("Red Line")
        waitUntil("the Red Line vehicles") { vehicles().size == 2 }
        // The tag carries the vehicle id R-1812, while the title uses 1812.
        val vehicle = vehicles().single { (it.tag as MapFragment.MarkerData).objectId == "R-1812" }
        // A vehicle tap returns false and the map shows the marker's info window instead of a
        // card.
        assertFalse(map.click(vehicle))
        assertTrue(vehicle.isInfoWindowShown)
        assertEquals("Red Line - South, vehicle 1812", vehicle.title)
        assertTrue(events().any { it.startsWith("EVENT_CLICKED_VEHICLE_ON_MAP") && it.contains("Label=R-1812") })
    }

    @Test
    fun unknownStopReachesOnError() {
        openMap()
        // Turned off first so the wait below can tell that the error path turned it back on.
        fragment.selectionEnabled = false
        // The API does not know this stop id, so the departures request fails with 404 and that
        // text reaches the screen.
        fragment.presenter.setCurrentStop("Nowhere", "no-such-stop")
        fragment.presenter.listPredictionsForStop()
        waitUntil("the error shown") {
            fragment.selectionEnabled && fragment.view!!.tree().filterIsInstance<TextView>().any { it.text.contains("404") }
        }
    }

    /**
     * The view's top edge as a y coordinate in the window.
     */
    private fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]

    /**
     * Fails, naming the view's resource entry, if the view has no height or extends above or below
     * the window.
     */
    private fun assertOnScreen(vararg views: View) = views.forEach {
        assertTrue("${activity.resources.getResourceEntryName(it.id)} is off the screen",
                it.height > 0 && top(it) >= 0 && top(it) + it.height <= activity.window.decorView.height)
    }

    @Test
    fun sheetLabelTogglesTheSheetAndCollapsingWithStopsStartsThePredictionsTour() {
        openMap()
        choose("Green Line B")
        waitUntil("the stops") { map.markers.size == 9 }
        val sheet = BottomSheetBehavior.from(activity.findViewById<View>(R.id.fragment_map_bottom_sheet))
        val search = activity.findViewById<View>(R.id.fragment_map_search)
        // Both are on screen while the sheet is collapsed.
        assertOnScreen(search, label)
        label.performClick()
        waitUntil("an expanded sheet") { sheet.state == BottomSheetBehavior.STATE_EXPANDED }
        assertTrue(events().any { it.startsWith("EVENT_SLID_UP_BOTTOM_SHEET") })
        passTime(1000)
        assertOnScreen(search, label)
        // When expanded, the sheet's label sits below the search view instead of covering it.
        assertTrue("the expanded sheet covers the search view", top(search) + search.height <= top(label))
        label.performClick()
        waitUntil("a collapsed sheet") { sheet.state == BottomSheetBehavior.STATE_COLLAPSED }
        passTime(1000)
        assertOnScreen(search, label)
        // Collapsing with stops on the map starts the tour step about tapping a stop.
        waitUntil("the predictions tour") { "Tap a stop to see its next departures." in tourTexts() }
    }

    @Test
    fun locationIsShownOnceThePermissionIsGranted() {
        openMap()
        // Location stays off until the fine-location permission is granted.
        assertFalse(map.isMyLocationEnabled)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Robolectric does not call the result callback itself, so the grant is passed in by hand
        // after the shadow app grants the permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(map.isMyLocationEnabled)

        passTime(2000)
        closeActivities()
        openMap()
        // On a later open, the granted permission turns location on.
        assertTrue(map.isMyLocationEnabled)
    }

    /**
     * Texts of every tour overlay attached to the window; empty when no tour shows.
     */
    private fun tourTexts() =
            activity.window.decorView.tree().filterIsInstance<MaterialShowcaseView>()
                    .flatMap { it.tree().filterIsInstance<TextView>() }.map { it.text.toString() }

    /**
     * Waits for the button text to appear, then clicks the one Button with that text; single fails
     * if none or two match.
     */
    private fun dismissTour(button: String) {
        waitUntil("the tour's $button") { button in tourTexts() }
        activity.window.decorView.tree().filterIsInstance<Button>().single { it.text == button }.performClick()
    }

    @Test
    fun mainTourShowsOnce() {
        openMap()
        // The first step points at the route chooser; NEXT moves to the search step, and GOT IT
        // ends the tour.
        waitUntil("the main tour") { "Tap here to choose the routes shown on the map." in tourTexts() }
        dismissTour("NEXT")
        waitUntil("the search item") { "Search for a route by its name." in tourTexts() }
        dismissTour("GOT IT")
        assertTrue(tourTexts().isEmpty())

        closeActivities()
        openMap()
        // Three seconds pass without the tour coming back, so a finished tour stays finished
        // across opens.
        passTime(3000)
        assertTrue(tourTexts().isEmpty())
    }
}
