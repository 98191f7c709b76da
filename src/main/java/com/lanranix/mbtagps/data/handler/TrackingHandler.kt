/*
 * Sends analytics events to Firebase Analytics. trackAction copies the tracker's label, category,
 * screen and id into a Bundle under the shared analytics keys, then logs an event named by the
 * tracker's action. A tracker whose action is null is dropped and nothing is logged.
 */
package com.lanranix.mbtagps.data.handler

import android.os.Bundle
import android.util.Log

import com.lanranix.mbtagps.data.model.Tracker
import com.lanranix.mbtagps.data.service.TrackingService
import com.lanranix.mbtagps.data.util.analytics.ANALYTICS_CATEGORY
import com.lanranix.mbtagps.data.util.analytics.ANALYTICS_ID
import com.lanranix.mbtagps.data.util.analytics.ANALYTICS_LABEL
import com.lanranix.mbtagps.data.util.analytics.ANALYTICS_SCREEN
import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject

import kotlin.jvm.JvmField

class TrackingHandler @Inject constructor(
        @Inject @JvmField var firebaseAnalytics: FirebaseAnalytics
) : TrackingService {

    private companion object {
        fun bundleFromTracker(tracker: Tracker): Bundle {
            val b = Bundle()
            // Null fields are left out of the bundle instead of being stored as null values.
            tracker.label?.let { b.putString(ANALYTICS_LABEL, it) }
            tracker.category?.let { b.putString(ANALYTICS_CATEGORY, it) }
            tracker.screen?.let { b.putString(ANALYTICS_SCREEN, it) }
            tracker.id?.let { b.putString(ANALYTICS_ID, it) }
            return b
        }

        private val DEBUG = false
    }

    override fun trackAction(tracker: Tracker) {
        // DEBUG is a constant false, so this log line never runs as written.
        if (DEBUG) {
            Log.i("TrackingHandler", "Action : $tracker")
        }
        tracker.action?.let {
            firebaseAnalytics.logEvent(it, bundleFromTracker(tracker))
        }
    }
}
