/*
 * Declares reactive stop lookups: every stop, one stop by id, or the stops for one line or for a
 * list of lines.
 */
package com.lanranix.mbtagps.data.service

import com.lanranix.mbtagps.data.model.Stop
import io.reactivex.Flowable

interface StopService {
    fun listAllStops(): Flowable<List<Stop>>
    fun getStop(stopId: String): Flowable<Stop>
    fun listStopsForLine(line: String): Flowable<List<Stop>>
    fun listStopsForLines(lines: List<String>): Flowable<List<Stop>>
}
