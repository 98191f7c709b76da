/*
 * Fetches predictions for a stop from the API and stores the included trips and the stamped
 * predictions. It then answers each fetch with the database query for that stop.
 */
package com.lanranix.mbtagps.data.handler

import com.lanranix.mbtagps.data.api.PredictionApi
import com.lanranix.mbtagps.data.dao.PredictionDao
import com.lanranix.mbtagps.data.dao.TripDao
import com.lanranix.mbtagps.data.model.Prediction
import com.lanranix.mbtagps.data.service.PredictionService
import io.reactivex.Flowable
import javax.inject.Inject
import kotlin.jvm.JvmField

class PredictionHandler @Inject constructor(
    @field:Inject @JvmField var predictionApi: PredictionApi,
    @field:Inject @JvmField var predictionDao: PredictionDao,
    @field:Inject @JvmField var tripDao: TripDao
) : BaseHandler<Prediction>(), PredictionService {

    override fun listPredictionsForStop(stopId: String): Flowable<List<Prediction>> {
        // This timestamp is taken when the method is called, not on subscription, so every
        // prediction from every emission of this stream carries the same value.
        val insertedAt = System.currentTimeMillis()

        return listObjects(
            predictionApi
                .listPredictionsForStop(stopId)
                .doOnNext { doc ->
                    tripDao.insertAll(doc.included)
                }
                .map { it.data }
                .doOnNext { predictions ->
                    predictions.forEach {
                        it.stopId = stopId
                        it.insertedAt = insertedAt
                    }

                    predictionDao.deleteAndInsert(predictions)
                }
        ).switchMap {
            predictionDao.listPredictionsForStop(stopId)
        }
    }

}
