/*
 * Builds ReliefProgramViewModel objects from a WelfareRepository provider and a SavedStateHandle
 * provider. create() only stores the providers. Each get() reads one value from each provider, in
 * constructor argument order, and hands them to newInstance(). newInstance() calls the
 * constructor, so each request yields a new view model holding whatever handle the provider
 * returns at that moment.
 */
package com.rallavex.ui.screens.welfare;

import androidx.lifecycle.SavedStateHandle;

import com.rallavex.data.repository.WelfareRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReliefProgramViewModel_Factory implements Factory<ReliefProgramViewModel> {
  private final Provider<WelfareRepository> welfareRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ReliefProgramViewModel_Factory(Provider<WelfareRepository> welfareRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.welfareRepositoryProvider = welfareRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ReliefProgramViewModel get() {
    // Both providers are read at call time rather than in the constructor, so the repository and
    // handle are resolved only when a view model is requested.
    return newInstance(welfareRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static ReliefProgramViewModel_Factory create(
      Provider<WelfareRepository> welfareRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ReliefProgramViewModel_Factory(welfareRepositoryProvider, savedStateHandleProvider);
  }

  public static ReliefProgramViewModel newInstance(WelfareRepository welfareRepository,
      SavedStateHandle savedStateHandle) {
    return new ReliefProgramViewModel(welfareRepository, savedStateHandle);
  }
}
