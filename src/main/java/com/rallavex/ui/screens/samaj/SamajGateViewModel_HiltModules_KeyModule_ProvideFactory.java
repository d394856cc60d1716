/*
 * Exposes KeyModule's constant true to Dagger as a Factory<Boolean>, and every create call returns
 * one shared factory.
 */
package com.rallavex.ui.screens.samaj;

import dagger.internal.Factory;

public final class SamajGateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SamajGateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SamajGateViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created the first time create reads it, and JVM class initialization
   * ensures exactly one instance, even across threads.
   */
  private static final class InstanceHolder {
    private static final SamajGateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SamajGateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
