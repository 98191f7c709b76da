/*
 * Tests the app's data services against the local transit API that setUp starts: route, stop,
 * shape and vehicle lookups, favorites order, route search over a stream of terms, JSON parsing
 * into models, and analytics tracking. Each test reaches the services through the application's
 * serviceComponent. A list call can emit the stored copy and then the API's, so tests wait with
 * first(size) for the list of the expected size rather than take the first emission. Some calls
 * rely on data that an earlier call stored; for example, vehicles need the route directions that
 * listing the routes stores.
 */
package com.lanranix.mbtagps

import com.google.maps.android.PolyUtil
import com.lanranix.mbtagps.data.model.Route
import com.lanranix.mbtagps.data.model.Shape
import com.lanranix.mbtagps.data.model.Stop
import com.lanranix.mbtagps.data.model.Tracker
import com.lanranix.mbtagps.data.model.Trip
import com.lanranix.mbtagps.data.module.RetrofitModule
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * The service calls that the screens don't make, and the rules the screens rest on.
 */
@RunWith(RobolectricTestRunner::class)
class ServicesTest {

    /**
     * A getter, so each use asks the application for its current component instead of keeping one
     * from construction.
     */
    private val services get() = app().serviceComponent

    /**
     * Only the first call in a JVM starts the server and sets the base-URL property; later calls
     * see the property and return at once.
     */
    @Before
    fun setUp() = startTransitApi()

    /**
     * A service emits both its stored copy and the API's; this waits for a list of the given size.
     */
    private fun <T> Flowable<List<T>>.first(size: Int) = filter { it.size == size }.await()

    @Test
    fun routeCalls() {
        val routes = services.routeService()
        // Reloading stores the routes first, so getRoute can answer from the store and the list of
        // four can come from either copy.
        routes.reloadRoutes().await()
        assertEquals("Red Line", routes.getRoute("Red").await().longName)
        // The order is asserted as the service gives it, not sorted by id.
        assertEquals(listOf("Red", "Green-B", "1", "47"), routes.listAllRoutes().first(4).map { it.id })
        // Compared as a set, since the order of a station's routes is not asserted; Green-B is not
        // among them.
        assertEquals(setOf("Red", "1", "47"), routes.listRoutesForStation("place-cntsq").first(3).map { it.id }.toSet())

        val meta = services.favoriteService()
        meta.addFavoriteRoute(routes.getRoute("Red").await()).await()
        // The pause keeps the two additions apart in time, so 47, added later, lists first as the
        // most recent.
        Thread.sleep(5)
        meta.addFavoriteRoute(routes.getRoute("47").await()).await()
        assertEquals(listOf("47", "Red"), meta.listRecentRoutes().await().map { it.id })
    }

    @Test
    fun searchFollowsTheStoredRoutesForTheLatestTermOnly() {
        val terms = PublishSubject.create<String>()
        // test() subscribes a recorder that keeps every result list the search emits.
        val results = services.searchService().searchForRoute(terms).test()
        // A PublishSubject does not replay, so a term sent before the search subscribes would be
        // lost; hence the wait.
        waitUntil("the search to listen") { terms.hasObservers() }
        terms.onNext("Red")
        // Each term is answered before the next is sent; a count of 2 confirms both were answered.
        waitUntil("the first search") { results.valueCount() == 1 }
        terms.onNext("Broadway")
        waitUntil("the second search") { results.valueCount() == 2 }
        // Routes stored through another service reach the search, which answers the latest term.
        services.routeService().reloadRoutes().await()
        // Once routes are stored, the latest result becomes the single route 47.
        waitUntil("the stored route found") { results.values().last().map { it.id } == listOf("47") }
        Thread.sleep(500)
        // The pause gives any late emission time to arrive; every list after the first two must
        // still be 47 alone, so none answers the earlier term.
        assertTrue(results.values().drop(2).all { found -> found.map { it.id } == listOf("47") })
    }

    @Test
    fun stopCalls() {
        val stops = services.stopService()
        // Stop 110 is a child stop, and its parent station id comes from the stop's relationships.
        val busway = stops.getStop("110").await()
        assertEquals("Harvard Upper Busway", busway.name)
        assertEquals("place-harsq", busway.parentStationId)
        assertEquals(23, stops.listAllStops().first(23).size)
        assertEquals(setOf("Central", "Brookline St @ Granite St", "Ruggles", "Broadway"),
                stops.listStopsForLine("47").first(4).map { it.name }.toSet())
    }

    @Test
    fun shapeAndVehicleCalls() {
        // single() fails unless the Red line yields exactly one shape.
        val shape = services.shapeService().listShapesForLine("Red").first(1).single()
        assertEquals("Red", shape.lineId)
        // PolyUtil decodes the encoded polyline into points; the 1e-5 tolerance matches the five
        // decimal places the encoding keeps.
        val points = PolyUtil.decode(shape.polyline)
        assertEquals(10, points.size)
        assertEquals(42.395428, points[0].latitude, 1e-5)
        assertEquals(-71.142483, points[0].longitude, 1e-5)

        // Vehicles are joined to the route directions, which listing the routes from the API
        // stores; its second list of four comes after that, whichever copy arrives first.
        services.routeService().listAllRoutes().filter { it.size == 4 }.skip(1).await()
        // Sorted by id, so labels, directions and bearings line up whatever order the vehicles
        // arrive in.
        val vehicles = services.vehicleService().listVehiclesForRoute("Red").first(2).sortedBy { it.id }
        assertEquals(listOf("1700", "1812"), vehicles.map { it.label })
        assertEquals(listOf("North", "South"), vehicles.map { it.directionName })
        assertEquals(listOf(290, 125), vehicles.map { it.bearing })
        assertTrue(vehicles.all { it.routeName == "Red Line" })
    }

    @Test
    fun documentsFlattenIntoModels() {
        // The same Gson the app's Retrofit setup provides, so its document flattening is what gets
        // checked.
        val gson = RetrofitModule().provideGson()
        val route = gson.fromJson("""{"id":"741","attributes":{"short_name":"SL1","long_name":"",
            "direction_names":["Outbound","Inbound"],"sort_order":7}}""", Route::class.java)
        // The empty long_name falls back to the short name, SL1; with no type attribute, the mode
        // is UNKNOWN.
        assertEquals("SL1", route.longName)
        assertEquals(Route.Mode.UNKNOWN, route.mode)
        assertEquals(listOf("Outbound", "Inbound"), route.directionNames)
        assertEquals(7, route.sortOrder)

        // A shape with no route relationship gets an empty lineId, not null.
        assertEquals("", gson.fromJson("""{"id":"s","attributes":{"polyline":"_p~iF~ps|U"}}""", Shape::class.java).lineId)
        // An explicit null parent gives a null parentStationId.
        assertNull(gson.fromJson("""{"id":"x","attributes":{"name":"X"},"relationships":{"parent_station":{"data":null}}}""",
                Stop::class.java).parentStationId)
        val trip = gson.fromJson("""{"id":"t1","attributes":{"headsign":"Alewife","direction_id":1},
            "relationships":{"route":{"data":{"type":"route","id":"Red"}}}}""", Trip::class.java)
        // A trip with no service gives an empty serviceId; direction_id 1 stays a number.
        assertEquals(listOf("t1", "Red", "", "Alewife", "1"),
                listOf(trip.tripId, trip.routeId, trip.serviceId, trip.tripHeadsign, trip.directionId.toString()))
    }

    @Test
    fun onlyTrackersWithAnActionReachAnalytics() {
        val tracking = services.trackingService()
        // This tracker has no action, so it is dropped; only the next one is logged.
        tracking.trackAction(Tracker(label = "Red"))
        tracking.trackAction(Tracker(action = "EVENT_ADDED_LINE_TO_MAP", label = "Red"))
        // ShadowLog captures what is logged under the analytics tag; the message starts with the
        // action and carries the label.
        val events = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        assertEquals(1, events.size)
        assertTrue(events[0].startsWith("EVENT_ADDED_LINE_TO_MAP") && events[0].contains("Label=Red"))
    }
}
