/*
 * Holds one vehicle as a Room row in the "vehicle" table. It is filled in two stages: parsing
 * fills the nested attributes and relationships objects, and onDeserialize then copies their
 * values into the flat fields that are stored. The two nested objects carry @Ignore, so Room never
 * stores them. onDeserialize clears them afterwards, so only the flat columns are left once it has
 * run.
 */
package com.lanranix.mbtagps.data.model

import android.arch.persistence.room.Entity
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.PrimaryKey
import com.lanranix.mbtagps.data.api.response.ApiObjectResponse

/**
 * Model for vehicles
 */

@Entity(
        tableName = "vehicle"
)
class Vehicle: TransientModel() {

    @PrimaryKey
    override lateinit var id: String

    override var insertedAt: Long? = null

    @Ignore
    var attributes: Attributes? = null

    var speed: String? = null;

    /**
     * Stays 0.0 when the parsed data had no attributes block, so a 0.0 position can mean "never
     * set".
     */
    var longitude = 0.0

    var latitude = 0.0

    var lastUpdated: String? = null

    var label: String? = null

    var directionId: String? = null

    var bearing: Int = 0

    var directionName: String? = null

    var routeName: String? = null

    var routeId: String? = null

    @Ignore
    var relationships: Relationships? = null

    /**
     * Flattens the staged objects into the stored fields. If relationships exist but have no route
     * data, routeId becomes null. If relationships are null, routeId keeps its earlier value. If
     * attributes are null, every attribute-backed field keeps its earlier value.
     */
    override fun onDeserialize() {
        super.onDeserialize()
        relationships?.let { rel ->
            routeId = rel.route?.data?.id
        }
        relationships = null

        attributes?.let {
            speed = it.speed
            longitude = it.longitude
            latitude = it.latitude
            lastUpdated = it.lastUpdated
            label = it.label
            directionId = it.directionId
            bearing = it.bearing
        }
        attributes = null
    }

    data class Relationships(
            var route: ApiObjectResponse<Route>? = null
    )

    data class Attributes(
            var speed: String? = null,
            val longitude: Double = 0.0,
            var latitude: Double = 0.0,
            var lastUpdated: String? = null,
            var label: String? = null,
            var directionId: String? = null,
            var bearing: Int = 0
    )
}
