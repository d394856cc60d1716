/*
 * Wraps KeyModule's true flag for FundDetailViewModel as a Dagger Factory. create always returns
 * one shared instance, and get and provide both delegate to KeyModule.provide.
 */
package com.rallavex.ui.screens.funds;

import dagger.internal.Factory;

public final class FundDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FundDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FundDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created the first time create() touches this holder, and JVM class initialisation
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final FundDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FundDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
