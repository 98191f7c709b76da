/*
 * Declares a reactive stream of alerts for one stop, looked up by stop id.
 */
package com.lanranix.mbtagps.data.service

import com.lanranix.mbtagps.data.model.Alert
import io.reactivex.Flowable

interface AlertService {
    fun getAlertsForStop(stopId: String): Flowable<List<Alert>>
}
