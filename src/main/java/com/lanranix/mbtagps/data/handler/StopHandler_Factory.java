package com.lanranix.mbtagps.data.handler;

import com.lanranix.mbtagps.data.api.StopApi;
import com.lanranix.mbtagps.data.dao.StopDao;

/**
 * Constructor only; the fields are injected afterwards by StopHandler_MembersInjector.
 */
public final class StopHandler_Factory {
  public static StopHandler newStopHandler(StopApi stopApi, StopDao stopDao) {
    return new StopHandler(stopApi, stopDao);
  }
}
