/*
 * Builds FundDetailViewModel instances for Dagger. The factory holds one Provider for each
 * constructor dependency, and each get() resolves all four and passes them to newInstance, which
 * calls the constructor. create and the public constructor build the same factory. newInstance can
 * be called directly with dependencies that are already built, which skips the providers.
 */
package com.rallavex.ui.screens.funds;

import androidx.lifecycle.SavedStateHandle;

import com.rallavex.data.repository.FundRepository;
import com.rallavex.data.repository.ReceiptRepository;
import com.rallavex.data.repository.SamajRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The providers are stored without being resolved, so no repository or SavedStateHandle is
 * obtained until get() is called.
 */
public final class FundDetailViewModel_Factory implements Factory<FundDetailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SamajRepository> samajRepositoryProvider;

  private final Provider<FundRepository> fundRepositoryProvider;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  public FundDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SamajRepository> samajRepositoryProvider,
      Provider<FundRepository> fundRepositoryProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.samajRepositoryProvider = samajRepositoryProvider;
    this.fundRepositoryProvider = fundRepositoryProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
  }

  @Override
  public FundDetailViewModel get() {
    // The factory keeps no cache, so every call asks each provider again. Whether that returns a
    // new or a shared object is up to the provider.
    return newInstance(savedStateHandleProvider.get(), samajRepositoryProvider.get(), fundRepositoryProvider.get(), receiptRepositoryProvider.get());
  }

  public static FundDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SamajRepository> samajRepositoryProvider,
      Provider<FundRepository> fundRepositoryProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider) {
    return new FundDetailViewModel_Factory(savedStateHandleProvider, samajRepositoryProvider, fundRepositoryProvider, receiptRepositoryProvider);
  }

  /**
   * Argument order must match the FundDetailViewModel constructor, because the four values are
   * passed through unchanged.
   */
  public static FundDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      SamajRepository samajRepository, FundRepository fundRepository,
      ReceiptRepository receiptRepository) {
    return new FundDetailViewModel(savedStateHandle, samajRepository, fundRepository, receiptRepository);
  }
}
