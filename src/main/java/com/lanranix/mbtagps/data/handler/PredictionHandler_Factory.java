/*
 * Builds PredictionHandler objects for Dagger from three providers. get passes a PredictionApi, a
 * PredictionDao and a TripDao to the constructor. It then sets the predictionApi, predictionDao
 * and tripDao fields again through PredictionHandler_MembersInjector, in that order.
 */
package com.lanranix.mbtagps.data.handler;

import com.lanranix.mbtagps.data.api.PredictionApi;
import com.lanranix.mbtagps.data.dao.PredictionDao;
import com.lanranix.mbtagps.data.dao.TripDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PredictionHandler_Factory implements Factory<PredictionHandler> {
  private final Provider<PredictionApi> predictionApiProvider;

  private final Provider<PredictionDao> predictionDaoProvider;

  private final Provider<TripDao> tripDaoProvider;

  public PredictionHandler_Factory(
      Provider<PredictionApi> predictionApiProvider,
      Provider<PredictionDao> predictionDaoProvider,
      Provider<TripDao> tripDaoProvider) {
    this.predictionApiProvider = predictionApiProvider;
    this.predictionDaoProvider = predictionDaoProvider;
    this.tripDaoProvider = tripDaoProvider;
  }

  @Override
  public PredictionHandler get() {
    // Every provider is called once for the constructor and once more for field injection, so the
    // three fields hold the second results rather than the objects the constructor received.
    PredictionHandler instance =
        new PredictionHandler(
            predictionApiProvider.get(), predictionDaoProvider.get(), tripDaoProvider.get());
    PredictionHandler_MembersInjector.injectPredictionApi(
        instance, predictionApiProvider.get());
    PredictionHandler_MembersInjector.injectPredictionDao(
        instance, predictionDaoProvider.get());
    PredictionHandler_MembersInjector.injectTripDao(instance, tripDaoProvider.get());
    return instance;
  }

  /**
   * Wraps the three providers without calling them; values are only requested when get runs.
   */
  public static PredictionHandler_Factory create(
      Provider<PredictionApi> predictionApiProvider,
      Provider<PredictionDao> predictionDaoProvider,
      Provider<TripDao> tripDaoProvider) {
    return new PredictionHandler_Factory(
        predictionApiProvider, predictionDaoProvider, tripDaoProvider);
  }

  /**
   * Builds from ready values and skips field injection, so only the constructor assigns the
   * dependencies.
   */
  public static PredictionHandler newPredictionHandler(
      PredictionApi predictionApi, PredictionDao predictionDao, TripDao tripDao) {
    return new PredictionHandler(predictionApi, predictionDao, tripDao);
  }
}
