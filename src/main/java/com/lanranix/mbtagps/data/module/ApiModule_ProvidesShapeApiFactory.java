package com.lanranix.mbtagps.data.module;

import com.lanranix.mbtagps.data.api.ShapeApi;
import retrofit2.Retrofit;

import dagger.internal.Preconditions;

/**
 * Static path for the component, with the same null check as a @Provides factory.
 */
public final class ApiModule_ProvidesShapeApiFactory {
  public static ShapeApi proxyProvidesShapeApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providesShapeApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
