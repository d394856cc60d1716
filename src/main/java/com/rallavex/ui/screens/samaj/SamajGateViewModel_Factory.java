/*
 * Builds SamajGateViewModel instances for Dagger from three providers: SamajRepository,
 * AuthRepository and NearbyMosqueFinder. get asks each provider once per call and passes the
 * results to newInstance, so every call constructs a new view model. create wraps the providers in
 * a factory, and newInstance builds the view model directly when the dependencies are already at
 * hand.
 */
package com.rallavex.ui.screens.samaj;

import com.rallavex.data.remote.NearbyMosqueFinder;
import com.rallavex.data.repository.AuthRepository;
import com.rallavex.data.repository.SamajRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SamajGateViewModel_Factory implements Factory<SamajGateViewModel> {
  private final Provider<SamajRepository> samajRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<NearbyMosqueFinder> locationFinderProvider;

  /**
   * The argument order (samaj repository, auth repository, location finder) is the same here, in
   * create and in newInstance. Because the three types differ, a swapped order fails to compile.
   */
  public SamajGateViewModel_Factory(Provider<SamajRepository> samajRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NearbyMosqueFinder> locationFinderProvider) {
    this.samajRepositoryProvider = samajRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.locationFinderProvider = locationFinderProvider;
  }

  @Override
  public SamajGateViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in order: samaj, then
    // auth, then location finder.
    return newInstance(samajRepositoryProvider.get(), authRepositoryProvider.get(), locationFinderProvider.get());
  }

  public static SamajGateViewModel_Factory create(
      Provider<SamajRepository> samajRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NearbyMosqueFinder> locationFinderProvider) {
    return new SamajGateViewModel_Factory(samajRepositoryProvider, authRepositoryProvider, locationFinderProvider);
  }

  public static SamajGateViewModel newInstance(SamajRepository samajRepository,
      AuthRepository authRepository, NearbyMosqueFinder locationFinder) {
    return new SamajGateViewModel(samajRepository, authRepository, locationFinder);
  }
}
