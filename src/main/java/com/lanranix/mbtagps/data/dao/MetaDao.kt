/*
 * Room access for favourite and recent routes, both stored as link rows to route and read back as
 * joined Route lists.
 */
package com.lanranix.mbtagps.data.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.lanranix.mbtagps.data.model.FavoriteRoute
import com.lanranix.mbtagps.data.model.RecentRoute
import com.lanranix.mbtagps.data.model.Route
import io.reactivex.Flowable

@Dao
interface MetaDao : BaseDao<FavoriteRoute> {

    @Query("SELECT * FROM favoriteRoute " +
            "JOIN route ON favoriteRoute.routeId = route.id")
    fun listFavorites(): Flowable<List<Route>>

    @Query("SELECT * FROM recent " +
            "JOIN route ON recent.routeId = route.id " +
            "ORDER BY time DESC LIMIT 5")
    /**
     * Returns at most the five rows with the highest time, newest first.
     */
    fun listRecents(): Flowable<List<Route>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun addFavorite(favoriteRoute: FavoriteRoute)

    /**
     * A row with the same primary key is overwritten, for example with a newer time.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addRecent(recent: RecentRoute)

    /**
     * Clears every favourite but leaves recent rows untouched.
     */
    @Query("DELETE FROM favoriteRoute")
    fun removeAll()

    @Delete
    fun removeFavorite(favoriteRoute: FavoriteRoute)
}
