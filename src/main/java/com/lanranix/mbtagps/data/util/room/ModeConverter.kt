/*
 * Lets Room store a Route.Mode as its enum ordinal and map that integer back to the constant.
 */
package com.lanranix.mbtagps.data.util.room

import android.arch.persistence.room.TypeConverter
import com.lanranix.mbtagps.data.model.Route
import com.google.gson.Gson
import com.google.gson.GsonBuilder

object ModeConverter {
    val gson: Gson = GsonBuilder().create()

    @JvmStatic
    @TypeConverter
    fun toInt(mode: Route.Mode): Int {
        return mode.ordinal
    }

    @JvmStatic
    @TypeConverter
    fun fromInt(i: Int): Route.Mode {
        // Stored values depend on declaration order, so reordering the Mode constants remaps saved
        // rows; an index outside the array throws.
        return Route.Mode.values()[i]
    }
}
