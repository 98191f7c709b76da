/*
 * Room entity for a trip, first filled from an API object and then flattened for storage. After
 * deserialization, onDeserialize copies the nested Attributes and Relationships into the plain
 * columns, using an empty string where headsign, service id or route id is missing. The nested
 * holders are marked @Ignore, so Room never stores them.
 */
package com.lanranix.mbtagps.data.model

import android.arch.persistence.room.Entity
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.PrimaryKey

import com.lanranix.mbtagps.data.api.response.ApiObjectResponse

@Entity(tableName = "trip")
class Trip(
    @PrimaryKey(autoGenerate = false) override var id: String,
    var routeId: String,
    var serviceId: String,
    var tripId: String,
    var tripHeadsign: String,
    var directionId: Int
) : Model() {

    @Ignore
    var attributes: Attributes? = null

    @Ignore
    var relationships: Relationships? = null

    override fun onDeserialize() {
        super.onDeserialize()

        tripId = id
        attributes?.let {
            tripHeadsign = it.headsign ?: ""
            directionId = it.directionId
        }
        // Attributes are cleared once copied, while relationships stay set.
        attributes = null

        relationships?.let {
            serviceId = it.service?.data?.id ?: ""
            routeId = it.route?.data?.id ?: ""
        }
    }

    data class Attributes(var headsign: String? = null, var directionId: Int = 0)

    data class Relationships(var service: ApiObjectResponse<Service>? = null, var route: ApiObjectResponse<Route>? = null)
}
