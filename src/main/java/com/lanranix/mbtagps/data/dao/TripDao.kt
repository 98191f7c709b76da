/*
 * Room access for trips, used to fill the trip table in bulk and to check whether it has any rows.
 */
package com.lanranix.mbtagps.data.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.lanranix.mbtagps.data.model.Trip
import io.reactivex.Maybe

@Dao
interface TripDao {

    /**
     * Completes empty when trip has no rows; otherwise it emits one arbitrary trip.
     */
    @Query("SELECT * FROM trip LIMIT 1")
    fun checkForTrips(): Maybe<Trip>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(trips: List<Trip>): Array<Long>
}
