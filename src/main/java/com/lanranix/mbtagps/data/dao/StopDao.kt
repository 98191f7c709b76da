/*
 * Room access for stops and their stopLine links to lines, read back singly, all at once, or
 * filtered by line.
 */
package com.lanranix.mbtagps.data.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.lanranix.mbtagps.data.model.Stop
import com.lanranix.mbtagps.data.model.StopLine
import io.reactivex.Flowable

@Dao
interface StopDao : BaseDao<Stop> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(item: List<Stop>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(item: StopLine)

    /**
     * Emits nothing while no stop has this id.
     */
    @Query("SELECT * FROM stop WHERE id = :id LIMIT 1")
    fun getStop(id: String): Flowable<Stop>

    @Query("SELECT * FROM stop")
    fun listAllStops(): Flowable<List<Stop>>

    @Query("SELECT * FROM stopLine " +
            "JOIN stop ON stopLine.stop=stop.id " +
            "WHERE line = :line")
    fun listStopsOnLine(line: String): Flowable<List<Stop>>

    @Query("SELECT * FROM stopLine " +
            "JOIN stop ON stopLine.stop=stop.id " +
            "WHERE line IN (:lines)")
    /**
     * A stop linked to two of the given lines comes back once per link, so it appears twice.
     */
    fun listStopsOnLines(lines: List<String>): Flowable<List<Stop>>
}
