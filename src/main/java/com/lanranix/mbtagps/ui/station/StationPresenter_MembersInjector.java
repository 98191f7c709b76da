/*
 * Sets the stopService, routeService and alertService fields of an existing StationPresenter.
 * injectMembers fetches one value from each provider and passes it to the matching static setter.
 * StationPresenter_Factory calls those same setters after construction, so both paths assign the
 * fields the same way.
 */
package com.lanranix.mbtagps.ui.station;

import com.lanranix.mbtagps.data.service.AlertService;
import com.lanranix.mbtagps.data.service.RouteService;
import com.lanranix.mbtagps.data.service.StopService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationPresenter_MembersInjector implements MembersInjector<StationPresenter> {
  private final Provider<StopService> stopServiceProvider;

  private final Provider<RouteService> routeServiceProvider;

  private final Provider<AlertService> alertServiceProvider;

  public StationPresenter_MembersInjector(
      Provider<StopService> stopServiceProvider,
      Provider<RouteService> routeServiceProvider,
      Provider<AlertService> alertServiceProvider) {
    this.stopServiceProvider = stopServiceProvider;
    this.routeServiceProvider = routeServiceProvider;
    this.alertServiceProvider = alertServiceProvider;
  }

  public static MembersInjector<StationPresenter> create(
      Provider<StopService> stopServiceProvider,
      Provider<RouteService> routeServiceProvider,
      Provider<AlertService> alertServiceProvider) {
    return new StationPresenter_MembersInjector(
        stopServiceProvider, routeServiceProvider, alertServiceProvider);
  }

  @Override
  public void injectMembers(StationPresenter instance) {
    injectStopService(instance, stopServiceProvider.get());
    injectRouteService(instance, routeServiceProvider.get());
    injectAlertService(instance, alertServiceProvider.get());
  }

  /**
   * Because this setter is static, code holding a StationPresenter and a service can set the field
   * without building an injector.
   */
  public static void injectStopService(StationPresenter instance, StopService stopService) {
    instance.stopService = stopService;
  }

  public static void injectRouteService(StationPresenter instance, RouteService routeService) {
    instance.routeService = routeService;
  }

  public static void injectAlertService(StationPresenter instance, AlertService alertService) {
    instance.alertService = alertService;
  }
}
