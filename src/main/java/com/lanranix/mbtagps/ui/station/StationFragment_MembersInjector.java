/*
 * Sets the presenter field of an existing StationFragment from a StationContracts.Presenter
 * provider. injectMembers fetches one presenter per call and passes it to the static
 * injectPresenter, which can also be called with a presenter already in hand.
 */
package com.lanranix.mbtagps.ui.station;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationFragment_MembersInjector implements MembersInjector<StationFragment> {
  private final Provider<StationContracts.Presenter> presenterProvider;

  public StationFragment_MembersInjector(
      Provider<StationContracts.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StationFragment> create(
      Provider<StationContracts.Presenter> presenterProvider) {
    return new StationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StationFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StationFragment instance,
      StationContracts.Presenter presenter) {
    // This is a plain field write with no check, so a null presenter is stored.
    instance.presenter = presenter;
  }
}
