/*
 * Declares a route search that takes a stream of query strings and emits matching route lists.
 */
package com.lanranix.mbtagps.data.service

import com.lanranix.mbtagps.data.model.Route
import io.reactivex.Flowable
import io.reactivex.Observable

interface SearchService {
    fun searchForRoute(searchObservable: Observable<String>): Flowable<List<Route>>
}
