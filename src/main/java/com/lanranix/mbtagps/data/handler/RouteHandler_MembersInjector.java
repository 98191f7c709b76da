/*
 * Fills a RouteHandler's three collaborators by assigning them straight into its fields after the
 * object exists. Each method sets one field and checks nothing, so a null argument leaves that
 * field null.
 */
package com.lanranix.mbtagps.data.handler;

import com.lanranix.mbtagps.data.api.RouteApi;
import com.lanranix.mbtagps.data.dao.RouteDao;
import com.lanranix.mbtagps.data.dao.StopDao;

/**
 * Sets RouteHandler's fields directly, so they must stay non-private.
 */
public final class RouteHandler_MembersInjector {
  public static void injectRouteApi(RouteHandler instance, RouteApi routeApi) {
    instance.routeApi = routeApi;
  }

  public static void injectRouteDao(RouteHandler instance, RouteDao routeDao) {
    instance.routeDao = routeDao;
  }

  public static void injectStopDao(RouteHandler instance, StopDao stopDao) {
    instance.stopDao = stopDao;
  }
}
