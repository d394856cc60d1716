/*
 * Exposes the KeyModule flag for NeedyListViewModel as a Factory<Boolean>. get() and the static
 * provide() both delegate to KeyModule.provide(), which returns true.
 */
package com.rallavex.ui.screens.welfare;

import dagger.internal.Factory;

public final class NeedyListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NeedyListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NeedyListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on first access, so the first create() call builds the
   * stateless factory and later calls reuse that instance.
   */
  private static final class InstanceHolder {
    private static final NeedyListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NeedyListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
