/*
 * Room join row pairing a stop with a line, stored once per pair.
 */
package com.lanranix.mbtagps.data.model

import android.arch.persistence.room.Entity

@Entity(tableName = "stopLine",
    primaryKeys = ["stop", "line"])
data class StopLine(

    var stop: String,

    var line: String
)
