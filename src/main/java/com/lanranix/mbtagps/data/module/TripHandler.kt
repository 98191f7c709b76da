/*
 * Handles trip data for the TripService interface by sending calls to the injected TripDao.
 * Inserts go straight to the DAO, while the Maybe query is passed through scheduleMaybe from
 * BaseHandler first.
 */
package com.lanranix.mbtagps.data.module

import com.lanranix.mbtagps.data.dao.TripDao
import com.lanranix.mbtagps.data.handler.BaseHandler
import com.lanranix.mbtagps.data.model.Trip
import com.lanranix.mbtagps.data.service.TripService
import io.reactivex.Maybe
import javax.inject.Inject

class TripHandler @Inject constructor(
        @Inject
        @JvmField
        var tripDao: TripDao
) : BaseHandler<Trip>(), TripService {

    /**
     * Returns whatever the DAO gives back for the batch and adds no work of its own.
     */
    override fun insertAll(trips: List<Trip>): Array<Long> {
        return tripDao.insertAll(trips)
    }

    override fun checkForTrips(): Maybe<Trip> {
        return scheduleMaybe(tripDao.checkForTrips())
    }
}
