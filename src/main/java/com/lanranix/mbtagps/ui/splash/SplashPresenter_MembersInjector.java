/*
 * Sets the context and tripService fields of an existing SplashPresenter. injectMembers pulls one
 * value from each provider and hands it to the matching static setter. SplashPresenter_Factory
 * also calls these setters right after it constructs a presenter.
 */
package com.lanranix.mbtagps.ui.splash;

import android.content.Context;

import com.lanranix.mbtagps.data.service.TripService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<TripService> tripServiceProvider;

  public SplashPresenter_MembersInjector(
      Provider<Context> contextProvider, Provider<TripService> tripServiceProvider) {
    this.contextProvider = contextProvider;
    this.tripServiceProvider = tripServiceProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<Context> contextProvider, Provider<TripService> tripServiceProvider) {
    return new SplashPresenter_MembersInjector(contextProvider, tripServiceProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    injectContext(instance, contextProvider.get());
    injectTripService(instance, tripServiceProvider.get());
  }

  public static void injectContext(SplashPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectTripService(SplashPresenter instance, TripService tripService) {
    instance.tripService = tripService;
  }
}
