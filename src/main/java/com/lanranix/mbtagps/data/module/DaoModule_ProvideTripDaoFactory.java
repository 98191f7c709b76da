/*
 * Supplies a TripDao by passing a database taken from databaseProvider to
 * DaoModule.provideTripDao. The instance method get and the static proxyProvideTripDao both reject
 * a null result with a NullPointerException carrying the same message. A provider method that
 * returns null therefore fails at lookup time, not when the DAO is first used.
 */
package com.lanranix.mbtagps.data.module;

import com.lanranix.mbtagps.data.app.MbtaGpsDatabase;
import com.lanranix.mbtagps.data.dao.TripDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideTripDaoFactory implements Factory<TripDao> {
  private final DaoModule module;

  private final Provider<MbtaGpsDatabase> databaseProvider;

  public DaoModule_ProvideTripDaoFactory(DaoModule module,
      Provider<MbtaGpsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TripDao get() {
    // databaseProvider.get() runs on every call, so whether each TripDao shares one database
    // depends on that provider's scoping, not on this class.
    return Preconditions.checkNotNull(
        module.provideTripDao(databaseProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DaoModule_ProvideTripDaoFactory create(DaoModule module,
      Provider<MbtaGpsDatabase> databaseProvider) {
    return new DaoModule_ProvideTripDaoFactory(module, databaseProvider);
  }

  public static TripDao proxyProvideTripDao(DaoModule instance, MbtaGpsDatabase database) {
    return Preconditions.checkNotNull(
        instance.provideTripDao(database), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
