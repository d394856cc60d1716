/*
 * Builds AdminPortalViewModel objects for dependency injection. The stored provider is asked for
 * an AdminRepository on each get() call, and that repository goes to newInstance, the single place
 * in this factory that calls the constructor.
 */
package com.rallavex.ui.screens.profile;

import com.rallavex.data.repository.AdminRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminPortalViewModel_Factory implements Factory<AdminPortalViewModel> {
  private final Provider<AdminRepository> adminRepositoryProvider;

  public AdminPortalViewModel_Factory(Provider<AdminRepository> adminRepositoryProvider) {
    this.adminRepositoryProvider = adminRepositoryProvider;
  }

  @Override
  public AdminPortalViewModel get() {
    // The repository is fetched when get() runs, not when the factory is built, so each view model
    // gets whatever the provider returns at that moment.
    return newInstance(adminRepositoryProvider.get());
  }

  public static AdminPortalViewModel_Factory create(
      Provider<AdminRepository> adminRepositoryProvider) {
    return new AdminPortalViewModel_Factory(adminRepositoryProvider);
  }

  public static AdminPortalViewModel newInstance(AdminRepository adminRepository) {
    return new AdminPortalViewModel(adminRepository);
  }
}
