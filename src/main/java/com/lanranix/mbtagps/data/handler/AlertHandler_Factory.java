/*
 * Builds AlertHandler objects for Dagger from two providers. get passes an AlertApi and an
 * AlertDao to the constructor, then sets the alertApi and alertDao fields again through
 * AlertHandler_MembersInjector.
 */
package com.lanranix.mbtagps.data.handler;

import com.lanranix.mbtagps.data.api.AlertApi;
import com.lanranix.mbtagps.data.dao.AlertDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertHandler_Factory implements Factory<AlertHandler> {
  private final Provider<AlertApi> alertApiProvider;

  private final Provider<AlertDao> alertDaoProvider;

  public AlertHandler_Factory(
      Provider<AlertApi> alertApiProvider, Provider<AlertDao> alertDaoProvider) {
    this.alertApiProvider = alertApiProvider;
    this.alertDaoProvider = alertDaoProvider;
  }

  @Override
  public AlertHandler get() {
    // Each provider is called twice, once here and once for field injection, so the fields end up
    // holding the second results.
    AlertHandler instance = new AlertHandler(alertApiProvider.get(), alertDaoProvider.get());
    AlertHandler_MembersInjector.injectAlertApi(instance, alertApiProvider.get());
    AlertHandler_MembersInjector.injectAlertDao(instance, alertDaoProvider.get());
    return instance;
  }

  public static AlertHandler_Factory create(
      Provider<AlertApi> alertApiProvider, Provider<AlertDao> alertDaoProvider) {
    return new AlertHandler_Factory(alertApiProvider, alertDaoProvider);
  }

  /**
   * Builds without providers and skips field injection, so only the constructor sets the
   * dependencies.
   */
  public static AlertHandler newAlertHandler(AlertApi alertApi, AlertDao alertDao) {
    return new AlertHandler(alertApi, alertDao);
  }
}
