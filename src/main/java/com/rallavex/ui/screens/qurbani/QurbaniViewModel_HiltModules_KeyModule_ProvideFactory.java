/*
 * Hands KeyModule's constant true to Dagger as a Factory<Boolean>, always through one shared
 * instance.
 */
package com.rallavex.ui.screens.qurbani;

import dagger.internal.Factory;

public final class QurbaniViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QurbaniViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QurbaniViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created when create first touches InstanceHolder, and JVM class
   * initialization makes that happen exactly once, even across threads.
   */
  private static final class InstanceHolder {
    private static final QurbaniViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QurbaniViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
