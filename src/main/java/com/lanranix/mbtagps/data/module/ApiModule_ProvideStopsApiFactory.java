package com.lanranix.mbtagps.data.module;

import com.lanranix.mbtagps.data.api.StopApi;
import retrofit2.Retrofit;

import dagger.internal.Preconditions;

/**
 * Static path for the component, with the same null check as a @Provides factory.
 */
public final class ApiModule_ProvideStopsApiFactory {
  public static StopApi proxyProvideStopsApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideStopsApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
