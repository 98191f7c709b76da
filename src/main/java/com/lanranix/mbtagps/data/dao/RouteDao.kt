/*
 * Room access for routes and their directions, with lookups by id, by name and by stop.
 */
package com.lanranix.mbtagps.data.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.lanranix.mbtagps.data.model.Route
import com.lanranix.mbtagps.data.model.RouteDirection
import io.reactivex.Flowable

@Dao
interface RouteDao : BaseDao<Route> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(item: List<Route>)

    /**
     * Direction rows already present are kept unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(item: RouteDirection)

    /**
     * If no route has this id, the Flowable emits nothing rather than null.
     */
    @Query("SELECT * FROM route WHERE id = :id LIMIT 1")
    fun get(id: String): Flowable<Route>

    @Query("SELECT * FROM route ORDER BY sortOrder ASC")
    fun listAll(): Flowable<List<Route>>

    /**
     * The query is used as a LIKE pattern unchanged, so callers add wildcards. For example,
     * "%red%" matches "Red Line", while "red" alone matches only an exact name, ignoring ASCII
     * case.
     */
    @Query("SELECT * FROM route WHERE longName LIKE :query OR shortName LIKE :query")
    fun searchByName(query: String): Flowable<List<Route>>

    @Query("SELECT * FROM stopLine " +
            "JOIN route ON stopLine.line = route.id " +
            "WHERE stop = :stopId")
    fun listRoutesForStop(stopId: String): Flowable<List<Route>>
}
