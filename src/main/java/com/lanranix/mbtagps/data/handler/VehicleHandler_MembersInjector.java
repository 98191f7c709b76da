/*
 * Assigns a VehicleHandler's API client and DAO into its fields one at a time; nothing is checked,
 * so a null argument is stored as is.
 */
package com.lanranix.mbtagps.data.handler;

import com.lanranix.mbtagps.data.api.VehicleApi;
import com.lanranix.mbtagps.data.dao.VehicleDao;

/**
 * Sets VehicleHandler's fields directly, so they must stay non-private.
 */
public final class VehicleHandler_MembersInjector {
  public static void injectVehicleApi(VehicleHandler instance, VehicleApi vehicleApi) {
    instance.vehicleApi = vehicleApi;
  }

  public static void injectVehicleDao(VehicleHandler instance, VehicleDao vehicleDao) {
    instance.vehicleDao = vehicleDao;
  }
}
