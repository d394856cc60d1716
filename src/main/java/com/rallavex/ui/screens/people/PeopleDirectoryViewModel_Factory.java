/*
 * Builds a PeopleDirectoryViewModel from a directory repository and a samaj repository, kept as
 * Providers so they are resolved only when get runs.
 */
package com.rallavex.ui.screens.people;

import com.rallavex.data.repository.DirectoryRepository;
import com.rallavex.data.repository.SamajRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PeopleDirectoryViewModel_Factory implements Factory<PeopleDirectoryViewModel> {
  private final Provider<DirectoryRepository> directoryRepositoryProvider;

  private final Provider<SamajRepository> samajRepositoryProvider;

  /**
   * Stores the providers without calling them; create wraps this same constructor call.
   */
  public PeopleDirectoryViewModel_Factory(
      Provider<DirectoryRepository> directoryRepositoryProvider,
      Provider<SamajRepository> samajRepositoryProvider) {
    this.directoryRepositoryProvider = directoryRepositoryProvider;
    this.samajRepositoryProvider = samajRepositoryProvider;
  }

  /**
   * Calls the directory provider and then the samaj provider, then builds the view model through
   * newInstance, so every call returns a distinct instance.
   */
  @Override
  public PeopleDirectoryViewModel get() {
    return newInstance(directoryRepositoryProvider.get(), samajRepositoryProvider.get());
  }

  public static PeopleDirectoryViewModel_Factory create(
      Provider<DirectoryRepository> directoryRepositoryProvider,
      Provider<SamajRepository> samajRepositoryProvider) {
    return new PeopleDirectoryViewModel_Factory(directoryRepositoryProvider, samajRepositoryProvider);
  }

  /**
   * Passes the repositories to the view model constructor in the same order.
   */
  public static PeopleDirectoryViewModel newInstance(DirectoryRepository directoryRepository,
      SamajRepository samajRepository) {
    return new PeopleDirectoryViewModel(directoryRepository, samajRepository);
  }
}
