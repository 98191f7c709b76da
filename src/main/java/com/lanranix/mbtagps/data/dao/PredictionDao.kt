/*
 * Room access for arrival predictions. Each refresh swaps out the whole prediction table, and
 * screens read per-stop lists enriched with route, direction and trip details.
 */
package com.lanranix.mbtagps.data.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction
import com.lanranix.mbtagps.data.model.Prediction
import io.reactivex.Flowable

@Dao
abstract class PredictionDao : BaseDao<Prediction> {

    @Query("DELETE FROM prediction")
    abstract fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(predictions: List<Prediction>)

    /**
     * Delete and insert share one transaction: if insertAll throws, the delete rolls back, and
     * readers are notified after commit rather than seeing an empty table.
     */
    @Transaction
    open fun deleteAndInsert(predictions: List<Prediction>) {
        deleteAll()
        insertAll(predictions)
    }

    /**
     * Inner joins drop predictions with no matching routeDirection, route or trip row. For
     * example, sortOrder 5 lists before 10, and within one route direction 0 precedes 1.
     */
    @Query("SELECT " +
            " prediction.id, prediction.routeId, prediction.routeName, prediction.stopId, " +
            "prediction.arrivalTime, prediction.departureTime, prediction.directionId, routeDirection.directionName, route.sortOrder, " +
            "route.longName AS routeName, route.shortName, route.mode, trip.tripHeadsign " +
            "FROM prediction " +
            "JOIN routeDirection ON prediction.routeId = routeDirection.routeId " +
            " AND prediction.directionId = routeDirection.direction " +
            "JOIN route ON prediction.routeId = route.id " +
            "JOIN trip ON prediction.tripId = trip.id " +
            "WHERE stopId = :stopId " +
            " ORDER BY route.sortOrder ASC, prediction.directionId ASC")
    abstract fun listPredictionsForStop(stopId: String): Flowable<List<Prediction>>
}
