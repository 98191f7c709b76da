/*
 * Room join row pairing one stop id with one alert id, stored once per pair.
 */
package com.lanranix.mbtagps.data.model

import android.arch.persistence.room.Entity

@Entity(tableName = "stopAlert", primaryKeys = ["stopId", "alertId"])
data class StopAlert(

    var stopId: String,

    var alertId: String
)
