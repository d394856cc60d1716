/*
 * Supplies KeyModule's boolean map entry through one shared factory object. create() always
 * returns the same instance, and get() boxes the true that KeyModule.provide() returns.
 */
package com.rallavex.ui.screens.admin;

import dagger.internal.Factory;

public final class AdminRecordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AdminRecordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AdminRecordViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * JVM class initialization builds INSTANCE once, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final AdminRecordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdminRecordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
