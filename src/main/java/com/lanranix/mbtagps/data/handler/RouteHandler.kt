/*
 * Fetches route data from the route API, stores it through the route and stop DAOs, and passes
 * each network stream along with a matching local query to the base handler helpers. Each method
 * maps the response to its data and writes it in doOnNext, so the database writes happen only when
 * the stream is subscribed and emits.
 */
package com.lanranix.mbtagps.data.handler

import com.lanranix.mbtagps.data.api.RouteApi
import com.lanranix.mbtagps.data.dao.RouteDao
import com.lanranix.mbtagps.data.dao.StopDao
import com.lanranix.mbtagps.data.model.Route
import com.lanranix.mbtagps.data.model.RouteDirection
import com.lanranix.mbtagps.data.model.StopLine
import com.lanranix.mbtagps.data.service.RouteService

import io.reactivex.Completable
import io.reactivex.Flowable

import javax.inject.Inject

class RouteHandler
@Inject constructor(
    @Inject
    @JvmField
    var routeApi: RouteApi,
    @Inject
    @JvmField
    var routeDao: RouteDao,
    @Inject
    @JvmField
    var stopDao: StopDao
) : BaseHandler<Route>(), RouteService {

    override fun reloadRoutes(): Completable {
        val flowable = routeApi.listRoutes()
            .map { it.data }
            .doOnNext {
                // The insert runs on every emission before reloadObjects receives the list.
                routeDao.insertAll(it)
            }

        return reloadObjects(flowable)
    }

    override fun listAllRoutes(): Flowable<List<Route>> {
        val flowable = routeApi.listRoutes()
            .map { it.data }
            .doOnNext {
                routeDao.insertAll(it)
            }.doOnNext {
                // Each direction name becomes a RouteDirection row keyed by route id and list
                // position. For example, names [Outbound, Inbound] give indexes 0 and 1, and a
                // route whose directionNames is null adds no rows.
                it.forEach {
                    it.directionNames?.forEachIndexed { index, direction ->
                        routeDao.insert(
                            RouteDirection(it.id, index, direction)
                        )
                    }
                }
            }

        return listObjects(flowable, routeDao.listAll())
    }

    override fun getRoute(id: String): Flowable<Route> {
        val flowable = routeApi.getRoute(id)
            .map { it.data!! }
            .doOnNext { routeDao.insert(it) }

        return getObject(flowable, routeDao.get(id))
    }

    override fun listRoutesForStation(stationId: String): Flowable<List<Route>> {
        val flowable = routeApi.getRoutesForStop(stationId)
            .map { it.data }
            .doOnNext {
                it.forEach {
                    // Only StopLine rows linking this station to each returned route id are
                    // written here; the routes themselves are not inserted.
                    stopDao.insert(StopLine(stationId, it.id))
                }
            }

        return listObjects(flowable, routeDao.listRoutesForStop(stationId))
    }

}
