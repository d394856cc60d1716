/*
 * Holds one Provider per injected MainActivity field. On injectMembers it takes an instance from
 * each provider and writes it straight into the field. The static setters can assign a single
 * field without an injector instance.
 */
package com.rallavex;

import com.rallavex.data.remote.UpdateChecker;
import com.rallavex.data.repository.AuthRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of MainActivity. Both fields must stay non-private and in this package.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UpdateChecker> updateCheckerProvider;

  public MainActivity_MembersInjector(Provider<AuthRepository> authRepositoryProvider,
      Provider<UpdateChecker> updateCheckerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.updateCheckerProvider = updateCheckerProvider;
  }

  /**
   * create only stores the providers; no binding is resolved until injectMembers runs.
   */
  public static MembersInjector<MainActivity> create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UpdateChecker> updateCheckerProvider) {
    return new MainActivity_MembersInjector(authRepositoryProvider, updateCheckerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // authRepository is assigned before updateChecker, and each value comes from its provider at
    // injection time, not when this injector was built.
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectUpdateChecker(instance, updateCheckerProvider.get());
  }

  public static void injectAuthRepository(MainActivity instance, AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectUpdateChecker(MainActivity instance, UpdateChecker updateChecker) {
    instance.updateChecker = updateChecker;
  }
}
