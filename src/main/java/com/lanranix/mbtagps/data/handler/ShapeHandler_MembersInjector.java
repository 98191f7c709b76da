/*
 * Assigns a ShapeHandler's API client and DAO into its fields, one per method, with no null check
 * and no required call order.
 */
package com.lanranix.mbtagps.data.handler;

import com.lanranix.mbtagps.data.api.ShapeApi;
import com.lanranix.mbtagps.data.dao.ShapeDao;

/**
 * Sets ShapeHandler's fields directly, so they must stay non-private.
 */
public final class ShapeHandler_MembersInjector {
  public static void injectShapeApi(ShapeHandler instance, ShapeApi shapeApi) {
    instance.shapeApi = shapeApi;
  }

  public static void injectShapeDao(ShapeHandler instance, ShapeDao shapeDao) {
    instance.shapeDao = shapeDao;
  }
}
