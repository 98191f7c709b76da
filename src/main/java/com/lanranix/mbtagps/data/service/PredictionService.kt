/*
 * Declares a reactive stream of predictions for one stop, looked up by stop id.
 */
package com.lanranix.mbtagps.data.service

import com.lanranix.mbtagps.data.model.Prediction
import io.reactivex.Flowable

interface PredictionService {
    fun listPredictionsForStop(stopId: String): Flowable<List<Prediction>>
}
