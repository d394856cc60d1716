/*
 * Creates ProfileSetupViewModel objects from an ApiService and an AuthRepository. Each get() call
 * fetches both from their stored providers and hands them to newInstance, the single place in this
 * factory that calls the constructor.
 */
package com.rallavex.ui.screens.profilesetup;

import com.rallavex.data.remote.ApiService;
import com.rallavex.data.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileSetupViewModel_Factory implements Factory<ProfileSetupViewModel> {
  private final Provider<ApiService> apiProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public ProfileSetupViewModel_Factory(Provider<ApiService> apiProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ProfileSetupViewModel get() {
    // The api argument comes before the auth repository, matching the constructor; if the api
    // provider throws, the auth repository is never requested.
    return newInstance(apiProvider.get(), authRepositoryProvider.get());
  }

  public static ProfileSetupViewModel_Factory create(Provider<ApiService> apiProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new ProfileSetupViewModel_Factory(apiProvider, authRepositoryProvider);
  }

  public static ProfileSetupViewModel newInstance(ApiService api, AuthRepository authRepository) {
    return new ProfileSetupViewModel(api, authRepository);
  }
}
