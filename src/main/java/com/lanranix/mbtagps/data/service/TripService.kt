/*
 * Declares a Maybe that checks for a trip, and a bulk insert of trips that returns an array of
 * Long.
 */
package com.lanranix.mbtagps.data.service

import com.lanranix.mbtagps.data.model.Trip
import io.reactivex.Maybe

interface TripService {
    fun checkForTrips(): Maybe<Trip>

    fun insertAll(trips: List<Trip>): Array<Long>
}
