/*
 * Room entity for a favorite route keyed by routeId; the inherited id reads and writes that same
 * field.
 */
package com.lanranix.mbtagps.data.model

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity(tableName = "favoriteRoute")
data class FavoriteRoute(
        @PrimaryKey
        var routeId: String
) : Model() {

    override var id: String
        get() = routeId
        set(value) {
            routeId = value
        }

}
