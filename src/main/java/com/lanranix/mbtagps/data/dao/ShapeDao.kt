/*
 * Room access for map shapes, stored in bulk and read back for a set of line ids.
 */
package com.lanranix.mbtagps.data.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.lanranix.mbtagps.data.model.Shape
import io.reactivex.Flowable

@Dao
interface ShapeDao {

    /**
     * Room expands the list into one bound value per id; an empty list yields no rows.
     */
    @Query("SELECT * FROM shape WHERE lineId IN (:lines)")
    fun listShapesForLine(lines: List<String>): Flowable<List<Shape>>

    @Insert(onConflict= OnConflictStrategy.REPLACE)
    fun insertAll(items: List<Shape>)

}
