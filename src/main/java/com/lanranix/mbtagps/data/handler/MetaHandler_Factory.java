/*
 * Builds MetaHandler objects for Dagger from a single MetaDao provider. It passes a MetaDao to the
 * constructor, then sets the metaDao field through MetaHandler_MembersInjector.
 */
package com.lanranix.mbtagps.data.handler;

import com.lanranix.mbtagps.data.dao.MetaDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetaHandler_Factory implements Factory<MetaHandler> {
  private final Provider<MetaDao> metaDaoProvider;

  public MetaHandler_Factory(Provider<MetaDao> metaDaoProvider) {
    this.metaDaoProvider = metaDaoProvider;
  }

  @Override
  public MetaHandler get() {
    // metaDaoProvider is called twice per get, and the field keeps the second result.
    MetaHandler instance = new MetaHandler(metaDaoProvider.get());
    MetaHandler_MembersInjector.injectMetaDao(instance, metaDaoProvider.get());
    return instance;
  }

  public static MetaHandler_Factory create(Provider<MetaDao> metaDaoProvider) {
    return new MetaHandler_Factory(metaDaoProvider);
  }

  /**
   * Constructor only, with no field injection.
   */
  public static MetaHandler newMetaHandler(MetaDao metaDao) {
    return new MetaHandler(metaDao);
  }
}
