package com.lanranix.mbtagps.data.handler;

import com.lanranix.mbtagps.data.api.StopApi;
import com.lanranix.mbtagps.data.dao.StopDao;

/**
 * Sets StopHandler's fields directly, so they must stay non-private.
 */
public final class StopHandler_MembersInjector {
  public static void injectStopApi(StopHandler instance, StopApi stopApi) {
    instance.stopApi = stopApi;
  }

  public static void injectStopDao(StopHandler instance, StopDao stopDao) {
    instance.stopDao = stopDao;
  }
}
