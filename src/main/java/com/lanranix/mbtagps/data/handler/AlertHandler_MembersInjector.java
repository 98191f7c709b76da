/*
 * Sets the alertApi and alertDao fields of an existing AlertHandler. injectMembers pulls one value
 * from each provider and hands it to the static setters, which AlertHandler_Factory also calls
 * directly after construction.
 */
package com.lanranix.mbtagps.data.handler;

import com.lanranix.mbtagps.data.api.AlertApi;
import com.lanranix.mbtagps.data.dao.AlertDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertHandler_MembersInjector implements MembersInjector<AlertHandler> {
  private final Provider<AlertApi> alertApiProvider;

  private final Provider<AlertDao> alertDaoProvider;

  public AlertHandler_MembersInjector(
      Provider<AlertApi> alertApiProvider, Provider<AlertDao> alertDaoProvider) {
    this.alertApiProvider = alertApiProvider;
    this.alertDaoProvider = alertDaoProvider;
  }

  public static MembersInjector<AlertHandler> create(
      Provider<AlertApi> alertApiProvider, Provider<AlertDao> alertDaoProvider) {
    return new AlertHandler_MembersInjector(alertApiProvider, alertDaoProvider);
  }

  @Override
  public void injectMembers(AlertHandler instance) {
    // Sets the api first, then the dao; each call pulls a new value from its provider.
    injectAlertApi(instance, alertApiProvider.get());
    injectAlertDao(instance, alertDaoProvider.get());
  }

  /**
   * Writes the field directly with no null check, overwriting whatever the constructor stored.
   */
  public static void injectAlertApi(AlertHandler instance, AlertApi alertApi) {
    instance.alertApi = alertApi;
  }

  public static void injectAlertDao(AlertHandler instance, AlertDao alertDao) {
    instance.alertDao = alertDao;
  }
}
