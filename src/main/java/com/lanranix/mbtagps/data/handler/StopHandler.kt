/*
 * Fetches stops from the remote API, writes each response into the local DAO as it arrives, and
 * passes that network stream together with the matching DAO query to the base class's getObject or
 * listObjects. Single stops, all stops and stops for one or more lines all follow this path. The
 * line queries also store a StopLine row for each stop and line.
 */
package com.lanranix.mbtagps.data.handler

import com.lanranix.mbtagps.data.api.StopApi
import com.lanranix.mbtagps.data.dao.StopDao
import com.lanranix.mbtagps.data.model.Stop
import com.lanranix.mbtagps.data.model.StopLine
import com.lanranix.mbtagps.data.service.StopService

import io.reactivex.Flowable

import javax.inject.Inject

import kotlin.jvm.JvmField

class StopHandler @Inject constructor(
        @Inject @JvmField var stopApi: StopApi,
        @Inject @JvmField var stopDao: StopDao
) : BaseHandler<Stop>(), StopService {

    override fun getStop(stopId: String): Flowable<Stop> {
        // A response whose data is null fails the stream with a NullPointerException before
        // anything is inserted.
        return getObject(stopApi.getStop(stopId)
                .map { it.data!! }
                .doOnNext { stopDao.insert(it) },
                stopDao.getStop(stopId))
    }

    override fun listAllStops(): Flowable<List<Stop>> {
        return listObjects(stopApi.listStops()
                .map { it.data }
                .doOnNext { stopDao.insertAll(it) },
                stopDao.listAllStops())
    }

    override fun listStopsForLine(line: String): Flowable<List<Stop>> {
        return listObjects(stopApi.listStopsForLine(line)
                .map { it.data }
                .doOnNext(insertStops(line)),
                stopDao.listStopsOnLine(line))
    }

    override fun listStopsForLines(lines: List<String>): Flowable<List<Stop>> {
        if (lines.isEmpty()) {
            // An empty list yields one empty list at once, with no API or DAO call.
            return Flowable.just(ArrayList())
        } else {
            // One request per line; insertStops takes the outer line id, not the response.
            val apiCalls = lines.map {
                stopApi.listStopsForLine(it)
                        .map { it.data }
                        .doOnNext(insertStops(it))
            }
            // Reduce joins the lists and emits once, after every request completes. For example, 2
            // stops from line A and 3 from line B give one list of 5. A stop on both lines appears
            // twice, and any failed request fails the whole result.
            val obs = Flowable.merge(apiCalls)
                    .reduce { first, second -> first + second }
                    .toFlowable()
            // The stack trace is printed, and the error still reaches listObjects.
            return listObjects(obs
                    .doOnError { it.printStackTrace() },
                    stopDao.listStopsOnLines(lines))
        }
    }

    // Stores the stops and links each one to the given line
    private fun insertStops(line: String): (List<Stop>) -> Unit {
        // Three stops produce one insertAll and three StopLine inserts.
        return { stops ->
            stopDao.insertAll(stops)
            stops.forEach {
                stopDao.insert(StopLine(it.id, line))
            }
        }
    }

}
