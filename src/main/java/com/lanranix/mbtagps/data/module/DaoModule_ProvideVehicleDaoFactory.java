/*
 * Supplies a VehicleDao by handing a database from databaseProvider to
 * DaoModule.provideVehicleDao. It mirrors the TripDao factory step for step. The injected path
 * (get) and the static path (proxyProvideVehicleDao) both turn a null DAO into an immediate
 * NullPointerException with the same message.
 */
package com.lanranix.mbtagps.data.module;

import com.lanranix.mbtagps.data.app.MbtaGpsDatabase;
import com.lanranix.mbtagps.data.dao.VehicleDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideVehicleDaoFactory implements Factory<VehicleDao> {
  private final DaoModule module;

  private final Provider<MbtaGpsDatabase> databaseProvider;

  public DaoModule_ProvideVehicleDaoFactory(DaoModule module,
      Provider<MbtaGpsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public VehicleDao get() {
    // The database is fetched fresh from the provider on each get, and nothing here caches the
    // VehicleDao.
    return Preconditions.checkNotNull(
        module.provideVehicleDao(databaseProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DaoModule_ProvideVehicleDaoFactory create(DaoModule module,
      Provider<MbtaGpsDatabase> databaseProvider) {
    return new DaoModule_ProvideVehicleDaoFactory(module, databaseProvider);
  }

  /**
   * Used where the caller already holds the module and database, skipping the provider lookup but
   * keeping the same null check.
   */
  public static VehicleDao proxyProvideVehicleDao(DaoModule instance, MbtaGpsDatabase database) {
    return Preconditions.checkNotNull(
        instance.provideVehicleDao(database), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
