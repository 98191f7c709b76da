/*
 * Lets Room keep a List<String> in one text column as a Gson JSON array, and read it back as a
 * list.
 */
package com.lanranix.mbtagps.data.util.room

import android.arch.persistence.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

object GsonListTypeConverter {
    val gson: Gson = GsonBuilder().create()

    @JvmStatic
    @TypeConverter
    fun toStringList(list: List<String>): String {
        return gson.toJson(list)
    }

    @JvmStatic
    @TypeConverter
    fun fromString(string: String): List<String> {
        // The anonymous TypeToken subclass keeps the List<String> element type, which erasure
        // would otherwise drop.
        val type = object : TypeToken<List<String>>() {}.type
        return gson.fromJson(string, type)
    }
}
