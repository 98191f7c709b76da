/*
 * Room row for a recently used route, one per routeId, with a Long time.
 */
package com.lanranix.mbtagps.data.model

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity(tableName = "recent")
data class RecentRoute(
        @PrimaryKey
        val routeId: String,
        val time: Long
)
