/*
 * Supplies KeyModule's boolean map entry through one shared factory object. create() always
 * returns the same instance, and get() boxes the true from KeyModule.provide().
 */
package com.rallavex.ui.screens.blood;

import dagger.internal.Factory;

public final class BloodViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BloodViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BloodViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * JVM class initialization builds INSTANCE once, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final BloodViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BloodViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
