/*
 * Describes a transit route stored in the Room table route. Its Attributes object is filled from
 * JSON, then onDeserialize flattens it into stored columns and drops it, and name picks a display
 * label.
 */
package com.lanranix.mbtagps.data.model

import android.arch.persistence.room.Entity
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.PrimaryKey
import android.text.TextUtils
import com.google.gson.annotations.SerializedName

@Entity(tableName = "route")
class Route : Model() {

    @PrimaryKey
    override lateinit var id: String

    var shortName: String? = null
    var longName: String? = null
    var directionNames: List<String>? = null
    var mode: Mode? = null
    var sortOrder = 0

    /**
     * Room skips this field; it only holds the parsed JSON until onDeserialize copies it out.
     */
    @Ignore
    var attributes: Attributes? = null

    /**
     * A null attributes leaves every column as it was; either way attributes ends null.
     */
    override fun onDeserialize() {
        attributes?.let {
            shortName = it.shortName
            longName = it.longName
            // An empty or null longName falls back to shortName, e.g. shortName "1" with longName
            // "" gives longName "1".
            if (TextUtils.isEmpty(longName)) {
                longName = shortName
            }
            directionNames = it.directionNames
            mode = it.type ?: Mode.UNKNOWN
            sortOrder = it.sortOrder
        }
        attributes = null
    }

    /**
     * Prefers a non-empty shortName, then longName, then id; shortName "" with longName "Red Line"
     * yields "Red Line".
     */
    val name
        get() =
            when {
                !TextUtils.isEmpty(shortName) -> shortName!!
                !TextUtils.isEmpty(longName) -> longName!!
                else -> id
            }

    data class Attributes(
            var shortName: String? = null,
            var longName: String? = null,
            var directionNames: List<String>? = null,
            var type: Mode? = null,
            var sortOrder: Int = 0
    )

    /**
     * Gson maps route type codes through the SerializedName values; UNKNOWN has none, so only
     * onDeserialize sets it when type is null.
     */
    enum class Mode(val mode: String) {
        @SerializedName("1")
        SUBWAY("Subway"),
        @SerializedName("0")
        LIGHT_RAIL("Light rail"),
        @SerializedName("2")
        RAIL("Rail"),
        @SerializedName("3")
        BUS("Bus"),
        UNKNOWN("Transit line")
    }
}
