/*
 * Room entity for predictions whose nested relationship and attribute objects are flattened into
 * plain columns by onDeserialize. Those nested objects are marked @Ignore, so Room never stores
 * them. It extends TransientModel and supplies the nullable insertedAt that type declares.
 */
package com.lanranix.mbtagps.data.model

import android.arch.persistence.room.Entity
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.PrimaryKey

import com.lanranix.mbtagps.data.api.response.ApiObjectResponse

@Entity(tableName = "prediction")
class Prediction : TransientModel() {

    @PrimaryKey
    override lateinit var id: String

    var track: String? = null

    var arrivalTime: String? = null

    var departureTime: String? = null

    var directionId: Int = 0

    var directionName: String? = null

    var tripId: String? = null

    var tripHeadsign: String? = null

    var routeId: String? = null

    var routeName: String? = null

    var stopId: String? = null

    var mode: Int = 0

    var sortOrder: Int = 0

    override var insertedAt: Long? = null

    @Ignore
    private var relationships: Relationship? = null

    @Ignore
    private var attributes: Attributes? = null

    /**
     * Each relationship is copied only when both the wrapper and its data are present, so a
     * missing stop leaves stopId unchanged. When attributes exist, directionId is always
     * overwritten, and the three String fields may be overwritten with null.
     */
    override fun onDeserialize() {
        super.onDeserialize()

        relationships?.let {
            it.route?.data?.let {
                routeId = it.id
                routeName = it.name
            }
            it.stop?.data?.let {
                stopId = it.id
            }
            it.trip?.data?.let {
                tripId = it.id
            }
        }
        // Clearing both nested objects after copying means a repeated call finds them null and
        // leaves the flat columns untouched.
        relationships = null

        attributes?.let {
            track = it.track
            arrivalTime = it.arrivalTime
            departureTime = it.departureTime
            directionId = it.directionId
        }
        attributes = null
    }

    data class Relationship(
            var route: ApiObjectResponse<Route>? = null,
            var stop: ApiObjectResponse<Stop>? = null,
            var trip: ApiObjectResponse<Trip>? = null
    )

    data class Attributes(
            var track: String? = null,
            var directionId: Int = 0,
            var arrivalTime: String? = null,
            var departureTime: String? = null
    )

}
