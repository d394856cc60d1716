/*
 * Exposes KeyModule's true flag for FundsViewModel as a Dagger Factory. create always hands back
 * one shared instance, and get and provide both forward to KeyModule.provide.
 */
package com.rallavex.ui.screens.funds;

import dagger.internal.Factory;

public final class FundsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FundsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FundsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating INSTANCE until create() first runs, and JVM class
   * initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final FundsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FundsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
