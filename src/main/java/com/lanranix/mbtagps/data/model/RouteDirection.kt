/*
 * A route's direction number and name, keyed in Room by route id and direction name together.
 */
package com.lanranix.mbtagps.data.model

import android.arch.persistence.room.Entity

@Entity(tableName = "routeDirection", primaryKeys = ["routeId", "directionName"])
data class RouteDirection(
        var routeId : String,
        var direction : Int,
        var directionName : String
)
