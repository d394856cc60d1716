/*
 * Builds BloodViewModel objects for dependency injection. create() stores providers for a
 * BloodRepository, a SamajRepository and a SessionManager. Each get() call draws one value from
 * every provider and passes all three to newInstance, which constructs a new view model.
 */
package com.rallavex.ui.screens.blood;

import com.rallavex.data.local.SessionManager;
import com.rallavex.data.repository.BloodRepository;
import com.rallavex.data.repository.SamajRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BloodViewModel_Factory implements Factory<BloodViewModel> {
  private final Provider<BloodRepository> bloodRepositoryProvider;

  private final Provider<SamajRepository> samajRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public BloodViewModel_Factory(Provider<BloodRepository> bloodRepositoryProvider,
      Provider<SamajRepository> samajRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.bloodRepositoryProvider = bloodRepositoryProvider;
    this.samajRepositoryProvider = samajRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Providers are queried in parameter order: BloodRepository first, then SamajRepository, then
   * SessionManager. Nothing is cached, so each call returns a separate BloodViewModel, even when
   * the providers hand back the same dependencies.
   */
  @Override
  public BloodViewModel get() {
    return newInstance(bloodRepositoryProvider.get(), samajRepositoryProvider.get(), sessionManagerProvider.get());
  }

  public static BloodViewModel_Factory create(
      Provider<BloodRepository> bloodRepositoryProvider,
      Provider<SamajRepository> samajRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new BloodViewModel_Factory(bloodRepositoryProvider, samajRepositoryProvider, sessionManagerProvider);
  }

  public static BloodViewModel newInstance(BloodRepository bloodRepository,
      SamajRepository samajRepository, SessionManager sessionManager) {
    return new BloodViewModel(bloodRepository, samajRepository, sessionManager);
  }
}
