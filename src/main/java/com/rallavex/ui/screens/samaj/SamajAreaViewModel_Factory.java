/*
 * Builds SamajAreaViewModel instances for Dagger from a SamajRepository provider and a
 * NearbyMosqueFinder provider. get asks both providers on every call and passes the results to
 * newInstance, so each call constructs a new view model. create is the static way to obtain a
 * factory, and newInstance builds the view model directly from dependencies already at hand.
 */
package com.rallavex.ui.screens.samaj;

import com.rallavex.data.remote.NearbyMosqueFinder;
import com.rallavex.data.repository.SamajRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SamajAreaViewModel_Factory implements Factory<SamajAreaViewModel> {
  private final Provider<SamajRepository> samajRepositoryProvider;

  /**
   * Supplies the NearbyMosqueFinder, which newInstance receives as its locationFinder parameter.
   */
  private final Provider<NearbyMosqueFinder> locationFinderProvider;

  public SamajAreaViewModel_Factory(Provider<SamajRepository> samajRepositoryProvider,
      Provider<NearbyMosqueFinder> locationFinderProvider) {
    this.samajRepositoryProvider = samajRepositoryProvider;
    this.locationFinderProvider = locationFinderProvider;
  }

  @Override
  public SamajAreaViewModel get() {
    return newInstance(samajRepositoryProvider.get(), locationFinderProvider.get());
  }

  public static SamajAreaViewModel_Factory create(
      Provider<SamajRepository> samajRepositoryProvider,
      Provider<NearbyMosqueFinder> locationFinderProvider) {
    return new SamajAreaViewModel_Factory(samajRepositoryProvider, locationFinderProvider);
  }

  public static SamajAreaViewModel newInstance(SamajRepository samajRepository,
      NearbyMosqueFinder locationFinder) {
    return new SamajAreaViewModel(samajRepository, locationFinder);
  }
}
