/*
 * Creates ProfileViewModel objects from an ApiService, an AuthRepository and a SamajRepository.
 * The three providers are stored once. Each get() call then draws a value from every provider and
 * passes the three results to newInstance, which calls the constructor, so repeated calls yield
 * separate view models.
 */
package com.rallavex.ui.screens.profile;

import com.rallavex.data.remote.ApiService;
import com.rallavex.data.repository.AuthRepository;
import com.rallavex.data.repository.SamajRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ApiService> apiProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SamajRepository> samajRepositoryProvider;

  public ProfileViewModel_Factory(Provider<ApiService> apiProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SamajRepository> samajRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.samajRepositoryProvider = samajRepositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Providers are queried left to right, api first, so if one throws, the providers after it are
    // never asked and no view model is built.
    return newInstance(apiProvider.get(), authRepositoryProvider.get(), samajRepositoryProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<ApiService> apiProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SamajRepository> samajRepositoryProvider) {
    return new ProfileViewModel_Factory(apiProvider, authRepositoryProvider, samajRepositoryProvider);
  }

  /**
   * Builds the view model directly from ready-made dependencies, without wrapping them in
   * providers; the parameter order mirrors the constructor.
   */
  public static ProfileViewModel newInstance(ApiService api, AuthRepository authRepository,
      SamajRepository samajRepository) {
    return new ProfileViewModel(api, authRepository, samajRepository);
  }
}
