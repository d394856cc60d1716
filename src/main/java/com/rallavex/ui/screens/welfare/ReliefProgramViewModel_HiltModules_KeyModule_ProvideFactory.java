/*
 * Exposes the KeyModule flag for ReliefProgramViewModel as a Factory<Boolean>. Both get() and the
 * static provide() forward to KeyModule.provide(), which returns true.
 */
package com.rallavex.ui.screens.welfare;

import dagger.internal.Factory;

public final class ReliefProgramViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReliefProgramViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReliefProgramViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization is deferred until first access, so the first create() call builds the
   * stateless factory and later calls reuse it.
   */
  private static final class InstanceHolder {
    private static final ReliefProgramViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReliefProgramViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
