/*
 * Exposes KeyModule's true flag for HomeFeedViewModel as a Dagger Factory. create always returns
 * one shared instance, and get and provide both forward to KeyModule.provide.
 */
package com.rallavex.ui.screens.home;

import dagger.internal.Factory;

public final class HomeFeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeFeedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeFeedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built on the first create() call, and JVM class initialisation makes that
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final HomeFeedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeFeedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
