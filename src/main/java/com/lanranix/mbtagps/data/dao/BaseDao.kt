/*
 * Shared Room insert for DAOs over a Model type; any existing row with the same primary key is
 * replaced.
 */
package com.lanranix.mbtagps.data.dao

import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import com.lanranix.mbtagps.data.model.Model

interface BaseDao<in T : Model> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: T)
}
