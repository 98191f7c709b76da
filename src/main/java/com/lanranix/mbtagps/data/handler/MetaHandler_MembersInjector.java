/*
 * Sets the metaDao field of an existing MetaHandler from a provider. The static setter is shared
 * with MetaHandler_Factory, which calls it right after construction.
 */
package com.lanranix.mbtagps.data.handler;

import com.lanranix.mbtagps.data.dao.MetaDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MetaHandler_MembersInjector implements MembersInjector<MetaHandler> {
  private final Provider<MetaDao> metaDaoProvider;

  public MetaHandler_MembersInjector(Provider<MetaDao> metaDaoProvider) {
    this.metaDaoProvider = metaDaoProvider;
  }

  public static MembersInjector<MetaHandler> create(Provider<MetaDao> metaDaoProvider) {
    return new MetaHandler_MembersInjector(metaDaoProvider);
  }

  @Override
  public void injectMembers(MetaHandler instance) {
    // Pulls a new MetaDao from the provider on each call.
    injectMetaDao(instance, metaDaoProvider.get());
  }

  public static void injectMetaDao(MetaHandler instance, MetaDao metaDao) {
    // Direct field write with no null check; replaces any value the constructor set.
    instance.metaDao = metaDao;
  }
}
