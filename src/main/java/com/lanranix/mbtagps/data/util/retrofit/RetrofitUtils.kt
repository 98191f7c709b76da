/*
 * Joins a list of strings with commas and no spaces, so listOf("Red", "Blue") becomes "Red,Blue".
 */
package com.lanranix.mbtagps.data.util.retrofit

import android.text.TextUtils

object RetrofitUtils {
    fun commaSeparatedList(list: List<String>): String {
        return TextUtils.join(",", list)
    }
}
