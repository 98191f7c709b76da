/*
 * Stores a route shape's polyline string in Room. onDeserialize moves the polyline out of the
 * ignored Attributes and takes lineId from the route relationship's id.
 */
package com.lanranix.mbtagps.data.model

import android.arch.persistence.room.Entity
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.PrimaryKey
import com.lanranix.mbtagps.data.api.response.ApiObjectResponse

@Entity(tableName = "shape")
class Shape : Model() {

    @PrimaryKey
    override lateinit var id: String

    lateinit var lineId: String

    @Ignore
    var attributes: Attributes? = null

    lateinit var polyline: String

    @Ignore
    var relationships: Relationships? = null

    override fun onDeserialize() {
        super.onDeserialize()
        attributes?.let {
            polyline = it.polyline
        }
        attributes = null

        // With no route relationship lineId becomes an empty string, since reading an unset
        // lateinit field throws.
        lineId = (relationships?.route?.data?.id) ?: ""
    }

    data class Attributes(var polyline: String)

    data class Relationships(var route: ApiObjectResponse<Route>? = null)
}
