/*
 * Turns a stream of search text into a stream of routes matching by name, read only from the local
 * route DAO with no network call.
 */
package com.lanranix.mbtagps.data.handler

import com.lanranix.mbtagps.data.dao.RouteDao
import com.lanranix.mbtagps.data.model.Model
import com.lanranix.mbtagps.data.model.Route
import com.lanranix.mbtagps.data.service.SearchService
import com.lanranix.mbtagps.data.util.room.RoomUtils

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class SearchHandler
@Inject constructor(
        @Inject
        @JvmField
        var routeDao: RouteDao
) : BaseHandler<Model>(), SearchService {

    override fun searchForRoute(searchObservable: Observable<String>): Flowable<List<Route>> {
        return searchObservable
                .debounce(250, TimeUnit.MILLISECONDS)
                .toFlowable(BackpressureStrategy.DROP)
                .switchMap {
                    routeDao.searchByName(RoomUtils.queryArgs(it))
                }
                .subscribeOn(Schedulers.io())
    }

}
