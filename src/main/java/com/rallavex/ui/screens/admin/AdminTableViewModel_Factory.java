/*
 * Builds AdminTableViewModel objects for dependency injection. The injector passes two providers
 * to create(), and each get() call takes an AdminRepository and a SavedStateHandle from them and
 * hands both to newInstance, which constructs the view model.
 */
package com.rallavex.ui.screens.admin;

import androidx.lifecycle.SavedStateHandle;

import com.rallavex.data.repository.AdminRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminTableViewModel_Factory implements Factory<AdminTableViewModel> {
  private final Provider<AdminRepository> repoProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AdminTableViewModel_Factory(Provider<AdminRepository> repoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repoProvider = repoProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Java evaluates arguments left to right, so the repository is resolved before the saved state
   * handle. Nothing is cached here, so two calls give two distinct view models.
   */
  @Override
  public AdminTableViewModel get() {
    return newInstance(repoProvider.get(), savedStateHandleProvider.get());
  }

  public static AdminTableViewModel_Factory create(Provider<AdminRepository> repoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AdminTableViewModel_Factory(repoProvider, savedStateHandleProvider);
  }

  public static AdminTableViewModel newInstance(AdminRepository repo,
      SavedStateHandle savedStateHandle) {
    return new AdminTableViewModel(repo, savedStateHandle);
  }
}
