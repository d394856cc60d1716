/*
 * Builds FundsViewModel instances for Dagger. The factory holds a SamajRepository provider and a
 * FundRepository provider. Each get() resolves both providers and passes the results to
 * newInstance, which calls the constructor in that order. newInstance can also be called directly
 * with ready repositories.
 */
package com.rallavex.ui.screens.funds;

import com.rallavex.data.repository.FundRepository;
import com.rallavex.data.repository.SamajRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FundsViewModel_Factory implements Factory<FundsViewModel> {
  private final Provider<SamajRepository> samajRepositoryProvider;

  private final Provider<FundRepository> fundRepositoryProvider;

  public FundsViewModel_Factory(Provider<SamajRepository> samajRepositoryProvider,
      Provider<FundRepository> fundRepositoryProvider) {
    this.samajRepositoryProvider = samajRepositoryProvider;
    this.fundRepositoryProvider = fundRepositoryProvider;
  }

  @Override
  public FundsViewModel get() {
    // No instance is cached, so each call asks both providers again.
    return newInstance(samajRepositoryProvider.get(), fundRepositoryProvider.get());
  }

  public static FundsViewModel_Factory create(
      Provider<SamajRepository> samajRepositoryProvider,
      Provider<FundRepository> fundRepositoryProvider) {
    return new FundsViewModel_Factory(samajRepositoryProvider, fundRepositoryProvider);
  }

  /**
   * Parameter order mirrors the FundsViewModel constructor, so keep the two in step when either
   * one changes.
   */
  public static FundsViewModel newInstance(SamajRepository samajRepository,
      FundRepository fundRepository) {
    return new FundsViewModel(samajRepository, fundRepository);
  }
}
