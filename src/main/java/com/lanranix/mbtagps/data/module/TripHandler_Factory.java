/*
 * Builds a TripHandler from a TripDao provider, first through its constructor and then by
 * assigning its tripDao field through TripHandler_MembersInjector.
 */
package com.lanranix.mbtagps.data.module;

import com.lanranix.mbtagps.data.dao.TripDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripHandler_Factory implements Factory<TripHandler> {
  private final Provider<TripDao> tripDaoProvider;

  public TripHandler_Factory(Provider<TripDao> tripDaoProvider) {  
    this.tripDaoProvider = tripDaoProvider;
  }

  @Override
  public TripHandler get() {  
    // The provider is asked twice, here and on the next line. Unless it returns the same object
    // each time, the field ends up holding a different TripDao from the one the constructor
    // received.
    TripHandler instance = newTripHandler(tripDaoProvider.get());
    TripHandler_MembersInjector.injectTripDao(instance, tripDaoProvider.get());
    return instance;
  }

  public static TripHandler_Factory create(Provider<TripDao> tripDaoProvider) {  
    return new TripHandler_Factory(tripDaoProvider);
  }

  public static TripHandler newTripHandler(TripDao tripDao) {  
    return new TripHandler(tripDao);
  }
}
