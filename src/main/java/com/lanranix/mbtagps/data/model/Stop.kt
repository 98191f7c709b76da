/*
 * Holds a stop's name and coordinates in Room. onDeserialize copies them from the ignored
 * Attributes and records the parent station's id from the relationships, if there is one.
 */
package com.lanranix.mbtagps.data.model

import android.arch.persistence.room.Entity
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.PrimaryKey
import com.lanranix.mbtagps.data.api.response.ApiObjectResponse

@Entity(tableName = "stop")
class Stop : Model() {

    @PrimaryKey
    override lateinit var id: String

    var name: String? = null
    /**
     * Latitude and longitude stay 0.0 when no attributes arrive.
     */
    var latitude = 0.0
    var longitude = 0.0

    @Ignore
    var attributes: Attributes? = null

    var parentStationId: String? = null

    @Ignore
    var relationships: Relationships? = null

    override fun onDeserialize() {
        super.onDeserialize()
        // Null when relationships, the parent station or its data is absent, so a stop with no
        // parent gets a null parentStationId.
        parentStationId = relationships?.run {
            parentStation?.data?.id
        }

        attributes?.let {
            name = it.name
            latitude = it.latitude
            longitude = it.longitude
        }
    }

    data class Attributes(
            var name: String? = null,
            var latitude: Double = 0.0,
            var longitude: Double = 0.0
    )

    data class Relationships(
            var parentStation: ApiObjectResponse<Stop>? = null
    )
}
