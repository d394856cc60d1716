/*
 * Builds QurbaniViewModel instances for Dagger from a QurbaniRepository provider and a
 * SamajRepository provider. get asks both providers on every call and passes the results to
 * newInstance, so each call constructs a new view model. create is the static way to obtain a
 * factory, and newInstance builds the view model directly from repositories already at hand.
 */
package com.rallavex.ui.screens.qurbani;

import com.rallavex.data.repository.QurbaniRepository;
import com.rallavex.data.repository.SamajRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QurbaniViewModel_Factory implements Factory<QurbaniViewModel> {
  private final Provider<QurbaniRepository> qurbaniRepositoryProvider;

  private final Provider<SamajRepository> samajRepositoryProvider;

  public QurbaniViewModel_Factory(Provider<QurbaniRepository> qurbaniRepositoryProvider,
      Provider<SamajRepository> samajRepositoryProvider) {
    this.qurbaniRepositoryProvider = qurbaniRepositoryProvider;
    this.samajRepositoryProvider = samajRepositoryProvider;
  }

  @Override
  public QurbaniViewModel get() {
    // Java evaluates arguments left to right, so the QurbaniRepository provider is always asked
    // before the SamajRepository provider.
    return newInstance(qurbaniRepositoryProvider.get(), samajRepositoryProvider.get());
  }

  public static QurbaniViewModel_Factory create(
      Provider<QurbaniRepository> qurbaniRepositoryProvider,
      Provider<SamajRepository> samajRepositoryProvider) {
    return new QurbaniViewModel_Factory(qurbaniRepositoryProvider, samajRepositoryProvider);
  }

  public static QurbaniViewModel newInstance(QurbaniRepository qurbaniRepository,
      SamajRepository samajRepository) {
    return new QurbaniViewModel(qurbaniRepository, samajRepository);
  }
}
