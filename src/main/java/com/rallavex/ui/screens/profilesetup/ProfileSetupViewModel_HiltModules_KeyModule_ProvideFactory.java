/*
 * Exposes the true flag from ProfileSetupViewModel's KeyModule through a single shared factory,
 * with get() returning it boxed.
 */
package com.rallavex.ui.screens.profilesetup;

import dagger.internal.Factory;

public final class ProfileSetupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileSetupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileSetupViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays creating the instance until create() first touches it; Java
   * guarantees this initialization happens exactly once.
   */
  private static final class InstanceHolder {
    private static final ProfileSetupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileSetupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
