/*
 * Declares reactive lists of favorite and recent routes, plus Completable writes that add, remove
 * or clear favorites.
 */
package com.lanranix.mbtagps.data.service

import com.lanranix.mbtagps.data.model.Route
import io.reactivex.Completable
import io.reactivex.Flowable

interface MetaService {
    fun listFavoriteRoutes(): Flowable<List<Route>>
    fun listRecentRoutes(): Flowable<List<Route>>
    fun addFavoriteRoute(route: Route): Completable
    fun removeFavoriteRoute(route: Route): Completable
    fun removeAllFavorites(): Completable
}
