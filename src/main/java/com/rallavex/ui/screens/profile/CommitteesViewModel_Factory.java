/*
 * Creates CommitteesViewModel objects from a CommitteeRepository and a SamajRepository. The
 * constructor and create() only store the two providers, and each get() call fetches one value
 * from each provider to build a new view model.
 */
package com.rallavex.ui.screens.profile;

import com.rallavex.data.repository.CommitteeRepository;
import com.rallavex.data.repository.SamajRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommitteesViewModel_Factory implements Factory<CommitteesViewModel> {
  private final Provider<CommitteeRepository> committeeRepositoryProvider;

  private final Provider<SamajRepository> samajRepositoryProvider;

  public CommitteesViewModel_Factory(Provider<CommitteeRepository> committeeRepositoryProvider,
      Provider<SamajRepository> samajRepositoryProvider) {
    this.committeeRepositoryProvider = committeeRepositoryProvider;
    this.samajRepositoryProvider = samajRepositoryProvider;
  }

  @Override
  public CommitteesViewModel get() {
    // Arguments follow the constructor's order, with the committee repository first; the two types
    // differ, so a swap fails to compile rather than miswiring.
    return newInstance(committeeRepositoryProvider.get(), samajRepositoryProvider.get());
  }

  public static CommitteesViewModel_Factory create(
      Provider<CommitteeRepository> committeeRepositoryProvider,
      Provider<SamajRepository> samajRepositoryProvider) {
    return new CommitteesViewModel_Factory(committeeRepositoryProvider, samajRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold both repositories; it bypasses the providers
   * entirely.
   */
  public static CommitteesViewModel newInstance(CommitteeRepository committeeRepository,
      SamajRepository samajRepository) {
    return new CommitteesViewModel(committeeRepository, samajRepository);
  }
}
