/*
 * Assigns a TripDao from the provider straight into TripHandler's tripDao field. The static
 * injectTripDao is also called by TripHandler_Factory.get after construction.
 */
package com.lanranix.mbtagps.data.module;

import com.lanranix.mbtagps.data.dao.TripDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripHandler_MembersInjector implements MembersInjector<TripHandler> {
  private final Provider<TripDao> tripDaoProvider;

  public TripHandler_MembersInjector(Provider<TripDao> tripDaoProvider) {  
    this.tripDaoProvider = tripDaoProvider;
  }

  public static MembersInjector<TripHandler> create(Provider<TripDao> tripDaoProvider) {  
    return new TripHandler_MembersInjector(tripDaoProvider);
  }

  @Override
  public void injectMembers(TripHandler instance) {  
    injectTripDao(instance, tripDaoProvider.get());
  }

  public static void injectTripDao(TripHandler instance, TripDao tripDao) {
    // The field is written directly, so tripDao must stay visible to this package. No null check
    // is made.
    instance.tripDao = tripDao;
  }
}
