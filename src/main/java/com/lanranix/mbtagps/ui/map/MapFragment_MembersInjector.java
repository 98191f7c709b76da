/*
 * Assigns a MapContracts.Presenter from the provider to MapFragment's presenter field.
 */
package com.lanranix.mbtagps.ui.map;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<MapContracts.Presenter> presenterProvider;

  public MapFragment_MembersInjector(Provider<MapContracts.Presenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MapFragment> create(
      Provider<MapContracts.Presenter> presenterProvider) {  
    return new MapFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {  
    // The provider is asked once per injectMembers call, so each injection may receive a new
    // presenter unless that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MapFragment instance,
      MapContracts.Presenter presenter) {
    // Plain field write with no null check; presenter must stay visible to this package.
    instance.presenter = presenter;
  }
}
