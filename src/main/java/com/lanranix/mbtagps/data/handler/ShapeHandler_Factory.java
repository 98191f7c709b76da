package com.lanranix.mbtagps.data.handler;

import com.lanranix.mbtagps.data.api.ShapeApi;
import com.lanranix.mbtagps.data.dao.ShapeDao;

/**
 * Constructor only; the fields are injected afterwards by ShapeHandler_MembersInjector.
 */
public final class ShapeHandler_Factory {
  public static ShapeHandler newShapeHandler(ShapeApi shapeApi, ShapeDao shapeDao) {
    return new ShapeHandler(shapeApi, shapeDao);
  }
}
