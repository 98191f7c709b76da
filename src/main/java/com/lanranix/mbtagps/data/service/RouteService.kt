/*
 * Declares reactive route lookups (all routes, the routes for a station, or one route by id) and a
 * Completable reload.
 */
package com.lanranix.mbtagps.data.service

import com.lanranix.mbtagps.data.model.Route
import io.reactivex.Completable
import io.reactivex.Flowable

interface RouteService {
    fun listAllRoutes(): Flowable<List<Route>>
    fun listRoutesForStation(stationId: String): Flowable<List<Route>>
    fun reloadRoutes(): Completable
    fun getRoute(id: String): Flowable<Route>
}
