/*
 * Builds NeedyListViewModel objects from a welfare repository provider and a samaj repository
 * provider. create() only stores the two providers. Each get() reads one value from each provider
 * and passes them to newInstance(), which calls the constructor directly, so every get() returns a
 * new view model.
 */
package com.rallavex.ui.screens.welfare;

import com.rallavex.data.repository.SamajRepository;
import com.rallavex.data.repository.WelfareRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeedyListViewModel_Factory implements Factory<NeedyListViewModel> {
  private final Provider<WelfareRepository> welfareRepositoryProvider;

  private final Provider<SamajRepository> samajRepositoryProvider;

  public NeedyListViewModel_Factory(Provider<WelfareRepository> welfareRepositoryProvider,
      Provider<SamajRepository> samajRepositoryProvider) {
    this.welfareRepositoryProvider = welfareRepositoryProvider;
    this.samajRepositoryProvider = samajRepositoryProvider;
  }

  @Override
  public NeedyListViewModel get() {
    // The providers are read here rather than in the constructor, so the repositories are resolved
    // only when a view model is actually requested.
    return newInstance(welfareRepositoryProvider.get(), samajRepositoryProvider.get());
  }

  public static NeedyListViewModel_Factory create(
      Provider<WelfareRepository> welfareRepositoryProvider,
      Provider<SamajRepository> samajRepositoryProvider) {
    return new NeedyListViewModel_Factory(welfareRepositoryProvider, samajRepositoryProvider);
  }

  public static NeedyListViewModel newInstance(WelfareRepository welfareRepository,
      SamajRepository samajRepository) {
    return new NeedyListViewModel(welfareRepository, samajRepository);
  }
}
