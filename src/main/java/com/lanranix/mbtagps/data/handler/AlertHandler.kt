/*
 * Serves the alerts for one stop from two sources at once. Each batch fetched from the API is
 * written to the database, first as stop-to-alert links and then as alert rows, alongside the
 * stored alerts for that stop.
 */
package com.lanranix.mbtagps.data.handler

import com.lanranix.mbtagps.data.api.AlertApi
import com.lanranix.mbtagps.data.dao.AlertDao
import com.lanranix.mbtagps.data.model.Alert
import com.lanranix.mbtagps.data.model.StopAlert
import com.lanranix.mbtagps.data.service.AlertService
import io.reactivex.Flowable
import javax.inject.Inject
import kotlin.jvm.JvmField

class AlertHandler @Inject constructor(
    @field:Inject @JvmField var alertApi: AlertApi,
    @field:Inject @JvmField var alertDao: AlertDao
) : BaseHandler<Alert>(), AlertService {

    override fun getAlertsForStop(stopId: String): Flowable<List<Alert>> {
        // Both streams are merged with delayed errors, so subscribers can receive the cached list
        // and the network list in either order, and an error from one source waits until the other
        // terminates.
        return listObjects(
            alertApi.getAlertsForStop(stopId).map { it.data }
                .doOnNext { alerts ->
                    alerts.forEach { alert ->
                        alertDao.insert(
                            StopAlert(
                                stopId,
                                alert.id
                            )
                        )
                    }

                    alertDao.insertAll(alerts)
                },
            alertDao.getAlertsForStop(stopId)
        )
    }

}
