/*
 * Wraps a query in % on both sides, so "red" becomes "%red%", the SQL LIKE pattern for any text
 * containing it.
 */
package com.lanranix.mbtagps.data.util.room

object RoomUtils {
    fun queryArgs(query: String): String {
        return "%" + query + "%"
    }
}
