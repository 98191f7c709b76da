/*
 * Calls RetrofitModule.provideRetrofit with a Gson and an OkHttpClient pulled from the two
 * providers.
 */
package com.lanranix.mbtagps.data.module;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_MembersInjector implements MembersInjector<RetrofitModule> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  public RetrofitModule_MembersInjector(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {  
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<RetrofitModule> create(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {  
    return new RetrofitModule_MembersInjector(gsonProvider, clientProvider);
  }

  @Override
  public void injectMembers(RetrofitModule instance) {  
    // Both providers are queried here, and the Retrofit that provideRetrofit returns is not kept
    // by this method.
    injectProvideRetrofit(instance, gsonProvider.get(), clientProvider.get());
  }

  /**
   * Unlike injectMembers, this static form hands the built Retrofit back to its caller.
   */
  public static Retrofit injectProvideRetrofit(RetrofitModule instance, Gson gson,
      OkHttpClient client) {
    return instance.provideRetrofit(gson, client);
  }
}
