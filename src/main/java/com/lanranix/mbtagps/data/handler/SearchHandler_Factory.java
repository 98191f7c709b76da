package com.lanranix.mbtagps.data.handler;

import com.lanranix.mbtagps.data.dao.RouteDao;

/**
 * Constructor only; the fields are injected afterwards by SearchHandler_MembersInjector.
 */
public final class SearchHandler_Factory {
  public static SearchHandler newSearchHandler(RouteDao routeDao) {
    return new SearchHandler(routeDao);
  }
}
