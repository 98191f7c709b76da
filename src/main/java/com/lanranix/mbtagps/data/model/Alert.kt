/*
 * Room entity for the alert table whose four text columns are filled after deserialization from a
 * nested attributes object. That object is marked @Ignore, so it never becomes a column.
 */
package com.lanranix.mbtagps.data.model

import android.arch.persistence.room.Entity
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.PrimaryKey

@Entity(tableName = "alert")
class Alert : Model() {

    @PrimaryKey
    override lateinit var id: String

    var description: String? = null

    var serviceEffect: String? = null

    var header: String? = null

    var shortHeader: String? = null

    @Ignore
    private var attributes: Attributes? = null

    /**
     * When attributes is null the columns keep their values; otherwise all four are overwritten,
     * even with nulls.
     */
    override fun onDeserialize() {
        super.onDeserialize()

        attributes?.let {
            shortHeader = it.shortHeader
            header = it.header
            serviceEffect = it.serviceEffect
            description = it.description
        }
    }

    data class Attributes(
            var shortHeader: String? = null,
            var header: String? = null,
            var serviceEffect: String? = null,
            var description: String? = null
    )

}
