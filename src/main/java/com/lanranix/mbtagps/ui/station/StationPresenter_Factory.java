/*
 * Builds StationPresenter instances for Dagger from stop, route and alert service providers. get
 * passes one value from each provider to the constructor, then sets the same three fields again
 * through StationPresenter_MembersInjector, so each provider is queried twice per presenter.
 * create wraps the providers in a factory, and newStationPresenter constructs a presenter from
 * ready services without the field step.
 */
package com.lanranix.mbtagps.ui.station;

import com.lanranix.mbtagps.data.service.AlertService;
import com.lanranix.mbtagps.data.service.RouteService;
import com.lanranix.mbtagps.data.service.StopService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StationPresenter_Factory implements Factory<StationPresenter> {
  private final Provider<StopService> stopServiceProvider;

  private final Provider<RouteService> routeServiceProvider;

  private final Provider<AlertService> alertServiceProvider;

  public StationPresenter_Factory(
      Provider<StopService> stopServiceProvider,
      Provider<RouteService> routeServiceProvider,
      Provider<AlertService> alertServiceProvider) {
    this.stopServiceProvider = stopServiceProvider;
    this.routeServiceProvider = routeServiceProvider;
    this.alertServiceProvider = alertServiceProvider;
  }

  @Override
  public StationPresenter get() {
    StationPresenter instance =
        new StationPresenter(
            stopServiceProvider.get(), routeServiceProvider.get(), alertServiceProvider.get());
    // These setters run after the constructor, so the three fields finish with the results of this
    // second round of provider calls.
    StationPresenter_MembersInjector.injectStopService(instance, stopServiceProvider.get());
    StationPresenter_MembersInjector.injectRouteService(instance, routeServiceProvider.get());
    StationPresenter_MembersInjector.injectAlertService(instance, alertServiceProvider.get());
    return instance;
  }

  public static StationPresenter_Factory create(
      Provider<StopService> stopServiceProvider,
      Provider<RouteService> routeServiceProvider,
      Provider<AlertService> alertServiceProvider) {
    return new StationPresenter_Factory(
        stopServiceProvider, routeServiceProvider, alertServiceProvider);
  }

  /**
   * The services are taken directly, so no provider is consulted and no field injection follows
   * construction.
   */
  public static StationPresenter newStationPresenter(
      StopService stopService, RouteService routeService, AlertService alertService) {
    return new StationPresenter(stopService, routeService, alertService);
  }
}
