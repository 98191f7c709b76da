package com.lanranix.mbtagps.data.handler;

import com.lanranix.mbtagps.data.dao.RouteDao;

/**
 * Sets SearchHandler's fields directly, so they must stay non-private.
 */
public final class SearchHandler_MembersInjector {
  public static void injectRouteDao(SearchHandler instance, RouteDao routeDao) {
    instance.routeDao = routeDao;
  }
}
