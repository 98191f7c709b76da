/*
 * Runs the launch path under Robolectric. The splash screen must open the main screen, fill an
 * empty trip table from the shipped file, leave a trip table that already holds rows untouched,
 * and show an error passed to it even when no view has focus. Each test calls startTransitApi
 * first and closeActivities afterwards.
 */
package com.lanranix.mbtagps

import android.content.Intent
import android.widget.TextView
import com.lanranix.mbtagps.data.model.Trip
import com.lanranix.mbtagps.data.module.AppModule
import com.lanranix.mbtagps.ui.main.MainActivity
import com.lanranix.mbtagps.ui.splash.SplashActivity
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Before
    fun setUp() = startTransitApi()

    @After
    fun tearDown() = closeActivities()

    private fun launch(): Intent {
        val splash = open(SplashActivity::class.java)
        assertEquals("Loading the timetable…", splash.findViewById<TextView>(R.id.activity_splash_loading).text)
        // peekNextStartedActivity leaves the intent queued, so the nextStartedActivity call below
        // can still take and return it.
        waitUntil("the main screen to be opened") { shadowOf(splash).peekNextStartedActivity() != null }
        return shadowOf(splash).nextStartedActivity
    }

    /**
     * Reads the trip table straight from the database as rows of six strings in the order id,
     * routeId, serviceId, tripId, tripHeadsign, directionId, so a directionId of 1 reads back as
     * "1".
     */
    private fun storedTrips(): List<List<String>> =
            AppModule(app()).provideDatabase().openHelper.readableDatabase
                    .query("SELECT id, routeId, serviceId, tripId, tripHeadsign, directionId FROM trip").use { rows ->
                        generateSequence { if (rows.moveToNext()) (0..5).map { rows.getString(it) } else null }.toList()
                    }

    @Test
    fun splashStoresTheShippedTripsAndOpensTheMainScreen() {
        assertEquals(MainActivity::class.java.name, launch().component!!.className)
        val trips = storedTrips()
        // Ten stored rows; one of them is then checked field by field against its line in the
        // shipped file.
        assertEquals(10, trips.size)
        assertTrue(listOf("1-I-1", "1", "BUS-Weekday", "1-I-1", "Nubian Station", "1") in trips)
    }

    @Test
    fun anErrorWithNoViewInFocusIsShown() {
        val splash = open(SplashActivity::class.java)
        assertNull(splash.currentFocus)
        // Called on the activity directly rather than through the presenter; passTime then gives
        // the error view time to appear.
        splash.onError(IllegalStateException("The timetable could not be read"))
        passTime(100)
        assertTrue(splash.window.decorView.tree().filterIsInstance<TextView>()
                .any { it.text == "The timetable could not be read" })
    }

    @Test
    fun splashLeavesStoredTripsAlone() {
        // The insert runs on the io scheduler and the test blocks until it completes, so the trip
        // is stored before the splash screen checks.
        Completable.fromAction {
            app().serviceComponent.tripService().insertAll(listOf(Trip("t", "Red", "s", "t", "Alewife", 1)))
        }.subscribeOn(Schedulers.io()).await()
        launch()
        // Only the pre-inserted trip "t" remains, so the shipped trips were not imported.
        assertEquals(listOf("t"), storedTrips().map { it[0] })
    }
}
