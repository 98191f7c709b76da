package com.lanranix.mbtagps.data.handler;

import com.lanranix.mbtagps.data.api.VehicleApi;
import com.lanranix.mbtagps.data.dao.VehicleDao;

/**
 * Constructor only; the fields are injected afterwards by VehicleHandler_MembersInjector.
 */
public final class VehicleHandler_Factory {
  public static VehicleHandler newVehicleHandler(VehicleApi vehicleApi, VehicleDao vehicleDao) {
    return new VehicleHandler(vehicleApi, vehicleDao);
  }
}
