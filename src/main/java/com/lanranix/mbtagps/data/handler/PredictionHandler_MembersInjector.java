/*
 * Sets the predictionApi, predictionDao and tripDao fields of an existing PredictionHandler from
 * three providers. injectMembers pulls one value from each and passes it to the static setters,
 * which PredictionHandler_Factory also uses after construction.
 */
package com.lanranix.mbtagps.data.handler;

import com.lanranix.mbtagps.data.api.PredictionApi;
import com.lanranix.mbtagps.data.dao.PredictionDao;
import com.lanranix.mbtagps.data.dao.TripDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PredictionHandler_MembersInjector implements MembersInjector<PredictionHandler> {
  private final Provider<PredictionApi> predictionApiProvider;

  private final Provider<PredictionDao> predictionDaoProvider;

  private final Provider<TripDao> tripDaoProvider;

  public PredictionHandler_MembersInjector(
      Provider<PredictionApi> predictionApiProvider,
      Provider<PredictionDao> predictionDaoProvider,
      Provider<TripDao> tripDaoProvider) {
    this.predictionApiProvider = predictionApiProvider;
    this.predictionDaoProvider = predictionDaoProvider;
    this.tripDaoProvider = tripDaoProvider;
  }

  public static MembersInjector<PredictionHandler> create(
      Provider<PredictionApi> predictionApiProvider,
      Provider<PredictionDao> predictionDaoProvider,
      Provider<TripDao> tripDaoProvider) {
    return new PredictionHandler_MembersInjector(
        predictionApiProvider, predictionDaoProvider, tripDaoProvider);
  }

  @Override
  public void injectMembers(PredictionHandler instance) {
    // Sets api, then prediction dao, then trip dao, each with a new value from its provider.
    injectPredictionApi(instance, predictionApiProvider.get());
    injectPredictionDao(instance, predictionDaoProvider.get());
    injectTripDao(instance, tripDaoProvider.get());
  }

  /**
   * Each setter writes its field directly with no null check, overwriting any value set earlier.
   */
  public static void injectPredictionApi(
      PredictionHandler instance, PredictionApi predictionApi) {
    instance.predictionApi = predictionApi;
  }

  public static void injectPredictionDao(
      PredictionHandler instance, PredictionDao predictionDao) {
    instance.predictionDao = predictionDao;
  }

  public static void injectTripDao(PredictionHandler instance, TripDao tripDao) {
    instance.tripDao = tripDao;
  }
}
