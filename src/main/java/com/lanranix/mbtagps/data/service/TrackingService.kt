/*
 * Declares one call that records a Tracker action and returns nothing.
 */
package com.lanranix.mbtagps.data.service

import com.lanranix.mbtagps.data.model.Tracker

interface TrackingService {

    fun trackAction(tracker: Tracker)

}
