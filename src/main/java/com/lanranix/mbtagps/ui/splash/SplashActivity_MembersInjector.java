/*
 * Fills the presenter field of an already-built SplashActivity from a presenter provider.
 * injectMembers fetches one presenter per call and passes it to the static injectPresenter, which
 * callers can also use directly with a presenter they already hold.
 */
package com.lanranix.mbtagps.ui.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashContracts.Presenter> presenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashContracts.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashContracts.Presenter> presenterProvider) {
    return new SplashActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The provider is asked once per call, and its result is stored without any check.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SplashActivity instance,
      SplashContracts.Presenter presenter) {
    instance.presenter = presenter;
  }
}
