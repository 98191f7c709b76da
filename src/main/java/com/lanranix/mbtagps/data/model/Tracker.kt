/*
 * Plain holder of optional screen, category, action, label and id strings, all null by default.
 */
package com.lanranix.mbtagps.data.model

data class Tracker(
    var screen: String? = null,
    var category: String? = null,
    var action: String? = null,
    var label: String? = null,
    var id: String? = null)
