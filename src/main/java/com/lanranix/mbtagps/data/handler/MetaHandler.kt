/*
 * Keeps favorite and recent routes only in the local database. The list methods return database
 * streams on the io scheduler, and each change is a Completable that does nothing until
 * subscribed.
 */
package com.lanranix.mbtagps.data.handler

import com.lanranix.mbtagps.data.dao.MetaDao
import com.lanranix.mbtagps.data.model.FavoriteRoute
import com.lanranix.mbtagps.data.model.RecentRoute
import com.lanranix.mbtagps.data.model.Route
import com.lanranix.mbtagps.data.service.MetaService
import io.reactivex.Completable
import io.reactivex.Flowable
import javax.inject.Inject
import kotlin.jvm.JvmField

class MetaHandler @Inject constructor(
    @field:Inject @JvmField var metaDao: MetaDao
) : BaseHandler<FavoriteRoute>(), MetaService {

    /**
     * An emission equal to the previous favorites list is dropped, so writes that leave the list
     * unchanged do not re-notify observers.
     */
    override fun listFavoriteRoutes(): Flowable<List<Route>> =
        listObjects(metaDao.listFavorites())
            .distinctUntilChanged()

    override fun addFavoriteRoute(route: Route): Completable {
        return scheduleCompletable {
            // Adding a favorite also records the route as recent, stamped with the current epoch
            // milliseconds, before the favorite row is written.
            metaDao.addRecent(RecentRoute(route.id, System.currentTimeMillis()))
            metaDao.addFavorite(FavoriteRoute(route.id))
        }
    }

    override fun removeFavoriteRoute(route: Route): Completable {
        return scheduleCompletable {
            metaDao.removeFavorite(FavoriteRoute(route.id))
        }
    }

    override fun removeAllFavorites(): Completable {
        return scheduleCompletable {
            metaDao.removeAll()
        }
    }

    override fun listRecentRoutes(): Flowable<List<Route>> =
        listObjects(metaDao.listRecents())

}
