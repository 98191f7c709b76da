/*
 * Builds SplashPresenter instances for Dagger. get constructs one from a Context and a TripService
 * taken from the providers, then sets the same two fields again through
 * SplashPresenter_MembersInjector. The static create wraps the providers in a factory, and
 * newSplashPresenter constructs a presenter from ready values without the field step.
 */
package com.lanranix.mbtagps.ui.splash;

import android.content.Context;

import com.lanranix.mbtagps.data.service.TripService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<TripService> tripServiceProvider;

  public SplashPresenter_Factory(
      Provider<Context> contextProvider, Provider<TripService> tripServiceProvider) {
    this.contextProvider = contextProvider;
    this.tripServiceProvider = tripServiceProvider;
  }

  @Override
  public SplashPresenter get() {
    SplashPresenter instance =
        new SplashPresenter(
            contextProvider.get(),
            tripServiceProvider.get());
    // These setters run after the constructor, so the context and tripService fields end up
    // holding the second round of provider results.
    SplashPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    SplashPresenter_MembersInjector.injectTripService(instance, tripServiceProvider.get());
    return instance;
  }

  public static SplashPresenter_Factory create(
      Provider<Context> contextProvider, Provider<TripService> tripServiceProvider) {
    return new SplashPresenter_Factory(contextProvider, tripServiceProvider);
  }

  public static SplashPresenter newSplashPresenter(
      Context context, TripService tripService) {
    return new SplashPresenter(context, tripService);
  }
}
