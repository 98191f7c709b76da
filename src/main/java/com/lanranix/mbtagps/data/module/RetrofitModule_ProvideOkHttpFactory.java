/*
 * Supplies an OkHttpClient by calling RetrofitModule.provideOkHttp, which takes no dependencies,
 * so the only state held is the module. Both get and the static proxyProvideOkHttp throw a
 * NullPointerException if the module returns null.
 */
package com.lanranix.mbtagps.data.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class RetrofitModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideOkHttpFactory(RetrofitModule module) {  
    this.module = module;
  }

  @Override
  public OkHttpClient get() {  
    // Each call goes back to the module, so any reuse of a single client has to come from
    // provideOkHttp or an outer scope.
    return Preconditions.checkNotNull(
        module.provideOkHttp(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitModule_ProvideOkHttpFactory create(RetrofitModule module) {  
    return new RetrofitModule_ProvideOkHttpFactory(module);
  }

  public static OkHttpClient proxyProvideOkHttp(RetrofitModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOkHttp(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
