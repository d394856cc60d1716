/*
 * Fills a PushService's authRepository field from a provider. injectMembers fetches the repository
 * and hands it to the static injectAuthRepository, which callers can also use to set the field
 * directly on an existing service.
 */
package com.rallavex.push;

import com.rallavex.data.repository.AuthRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushService_MembersInjector implements MembersInjector<PushService> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public PushService_MembersInjector(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static MembersInjector<PushService> create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new PushService_MembersInjector(authRepositoryProvider);
  }

  @Override
  public void injectMembers(PushService instance) {
    injectAuthRepository(instance, authRepositoryProvider.get());
  }

  public static void injectAuthRepository(PushService instance, AuthRepository authRepository) {
    // The field is written from another class, so it must not be private in PushService.
    instance.authRepository = authRepository;
  }
}
