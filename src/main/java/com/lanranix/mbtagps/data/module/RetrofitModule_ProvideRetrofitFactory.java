package com.lanranix.mbtagps.data.module;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Preconditions;

/**
 * Static path for the component, with the same null check as a @Provides factory.
 */
public final class RetrofitModule_ProvideRetrofitFactory {
  public static Retrofit proxyProvideRetrofit(RetrofitModule instance, Gson gson, OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(gson, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
