/*
 * Room access for alerts and their links to stops, read back per stop as a live stream.
 */
package com.lanranix.mbtagps.data.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.lanranix.mbtagps.data.model.Alert
import com.lanranix.mbtagps.data.model.StopAlert
import io.reactivex.Flowable

@Dao
interface AlertDao : BaseDao<Alert> {

    /**
     * Joins the stopAlert link table to alert; the Flowable re-emits whenever either table
     * changes.
     */
    @Query("SELECT * FROM stopAlert JOIN alert ON stopAlert.alertId = alert.id WHERE stopId = :stopId")
    fun getAlertsForStop(stopId: String): Flowable<List<Alert>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(alerts: List<Alert>)

    /**
     * This overload sits beside BaseDao's insert; a link row that already exists is skipped, not
     * replaced.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(alert: StopAlert)
}
