package com.lanranix.mbtagps

import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.lanranix.mbtagps.ui.main.MainActivity
import com.lanranix.mbtagps.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as its host would: the launcher activity, then the activity it opens; prints
 * what the main screen shows. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun launch() {
        startTransitApi()
        val splash = open(SplashActivity::class.java)
        println("Splash: " + splash.findViewById<TextView>(R.id.activity_splash_loading).text)
        waitUntil("the splash screen to open the main screen") { shadowOf(splash).peekNextStartedActivity() != null }
        val main = open(MainActivity::class.java, shadowOf(splash).nextStartedActivity)
        val routes = main.findViewById<RecyclerView>(R.id.fragment_map_bottom_sheet_lines_recycler)
        waitUntil("the route list") { routes.childCount > 0 }
        println("Main screen, bottom sheet label: " + main.findViewById<TextView>(R.id.fragment_map_bottom_sheet_routes).text)
        for (i in 0 until routes.childCount) {
            val row = routes.getChildAt(i)
            println("  route: " + row.findViewById<TextView>(R.id.adapter_route_name).text +
                    " (" + row.findViewById<TextView>(R.id.adapter_route_mode).text + ")")
        }
        closeActivities()
    }
}
