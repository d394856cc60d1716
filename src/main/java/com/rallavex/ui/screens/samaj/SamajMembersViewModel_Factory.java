/*
 * Builds SamajMembersViewModel instances for Dagger from a SamajRepository provider and a
 * MosqueRepository provider. get asks both providers on every call and hands the results to
 * newInstance, so each call constructs a new view model. create is the static way to obtain a
 * factory, and newInstance builds the view model directly from repositories already available.
 */
package com.rallavex.ui.screens.samaj;

import com.rallavex.data.repository.MosqueRepository;
import com.rallavex.data.repository.SamajRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SamajMembersViewModel_Factory implements Factory<SamajMembersViewModel> {
  private final Provider<SamajRepository> samajRepositoryProvider;

  private final Provider<MosqueRepository> mosqueRepositoryProvider;

  public SamajMembersViewModel_Factory(Provider<SamajRepository> samajRepositoryProvider,
      Provider<MosqueRepository> mosqueRepositoryProvider) {
    this.samajRepositoryProvider = samajRepositoryProvider;
    this.mosqueRepositoryProvider = mosqueRepositoryProvider;
  }

  @Override
  public SamajMembersViewModel get() {
    // Left-to-right argument evaluation means the SamajRepository provider is asked first, then
    // the MosqueRepository provider.
    return newInstance(samajRepositoryProvider.get(), mosqueRepositoryProvider.get());
  }

  public static SamajMembersViewModel_Factory create(
      Provider<SamajRepository> samajRepositoryProvider,
      Provider<MosqueRepository> mosqueRepositoryProvider) {
    return new SamajMembersViewModel_Factory(samajRepositoryProvider, mosqueRepositoryProvider);
  }

  public static SamajMembersViewModel newInstance(SamajRepository samajRepository,
      MosqueRepository mosqueRepository) {
    return new SamajMembersViewModel(samajRepository, mosqueRepository);
  }
}
