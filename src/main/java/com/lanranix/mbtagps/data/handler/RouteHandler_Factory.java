/*
 * Builds RouteHandler objects for Dagger from providers of RouteApi, RouteDao and StopDao. get
 * passes one value from each to the constructor, then sets the routeApi, routeDao and stopDao
 * fields again through RouteHandler_MembersInjector.
 */
package com.lanranix.mbtagps.data.handler;

import com.lanranix.mbtagps.data.api.RouteApi;
import com.lanranix.mbtagps.data.dao.RouteDao;
import com.lanranix.mbtagps.data.dao.StopDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteHandler_Factory implements Factory<RouteHandler> {
  private final Provider<RouteApi> routeApiProvider;

  private final Provider<RouteDao> routeDaoProvider;

  private final Provider<StopDao> stopDaoProvider;

  public RouteHandler_Factory(
      Provider<RouteApi> routeApiProvider,
      Provider<RouteDao> routeDaoProvider,
      Provider<StopDao> stopDaoProvider) {
    this.routeApiProvider = routeApiProvider;
    this.routeDaoProvider = routeDaoProvider;
    this.stopDaoProvider = stopDaoProvider;
  }

  @Override
  public RouteHandler get() {
    // Each provider is called twice per get, and the fields keep the values from the second calls.
    RouteHandler instance =
        new RouteHandler(routeApiProvider.get(), routeDaoProvider.get(), stopDaoProvider.get());
    RouteHandler_MembersInjector.injectRouteApi(instance, routeApiProvider.get());
    RouteHandler_MembersInjector.injectRouteDao(instance, routeDaoProvider.get());
    RouteHandler_MembersInjector.injectStopDao(instance, stopDaoProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling them; values are requested only when get runs.
   */
  public static RouteHandler_Factory create(
      Provider<RouteApi> routeApiProvider,
      Provider<RouteDao> routeDaoProvider,
      Provider<StopDao> stopDaoProvider) {
    return new RouteHandler_Factory(routeApiProvider, routeDaoProvider, stopDaoProvider);
  }

  /**
   * Builds from ready values with no field injection, so the constructor alone assigns the
   * dependencies.
   */
  public static RouteHandler newRouteHandler(
      RouteApi routeApi, RouteDao routeDao, StopDao stopDao) {
    return new RouteHandler(routeApi, routeDao, stopDao);
  }
}
