/*
 * Supplies FirebaseAnalytics by calling ThirdPartyModule.provideFirebaseAnalytics, which needs no
 * other dependency. The injected get and the static proxyProvideFirebaseAnalytics share one null
 * check that throws a NullPointerException.
 */
package com.lanranix.mbtagps.data.module;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThirdPartyModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final ThirdPartyModule module;

  public ThirdPartyModule_ProvideFirebaseAnalyticsFactory(ThirdPartyModule module) {  
    this.module = module;
  }

  @Override
  public FirebaseAnalytics get() {  
    // No caching happens here; every get call asks the module again.
    return Preconditions.checkNotNull(
        module.provideFirebaseAnalytics(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ThirdPartyModule_ProvideFirebaseAnalyticsFactory create(ThirdPartyModule module) {  
    return new ThirdPartyModule_ProvideFirebaseAnalyticsFactory(module);
  }

  /**
   * Lets a caller that already holds the module obtain the instance directly, with the same
   * non-null rule as get.
   */
  public static FirebaseAnalytics proxyProvideFirebaseAnalytics(ThirdPartyModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFirebaseAnalytics(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
