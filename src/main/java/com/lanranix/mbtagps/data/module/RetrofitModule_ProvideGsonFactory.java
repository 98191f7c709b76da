package com.lanranix.mbtagps.data.module;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

/**
 * Static path for the component, with the same null check as a @Provides factory.
 */
public final class RetrofitModule_ProvideGsonFactory {
  public static Gson proxyProvideGson(RetrofitModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
