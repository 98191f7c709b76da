package com.lanranix.mbtagps.data.module;

import com.lanranix.mbtagps.data.app.MbtaGpsDatabase;
import com.lanranix.mbtagps.data.dao.StopDao;

import dagger.internal.Preconditions;

/**
 * Static path for the component, with the same null check as a @Provides factory.
 */
public final class DaoModule_ProvideStopDaoFactory {
  public static StopDao proxyProvideStopDao(DaoModule instance, MbtaGpsDatabase database) {
    return Preconditions.checkNotNull(
        instance.provideStopDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
