/*
 * Supplies KeyModule's constant true to Dagger as a Factory<Boolean>, sharing a single factory
 * object across all create calls.
 */
package com.rallavex.ui.screens.samaj;

import dagger.internal.Factory;

public final class SamajMembersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SamajMembersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SamajMembersViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when create first touches InstanceHolder, and JVM class
   * initialization makes this happen exactly once, even across threads.
   */
  private static final class InstanceHolder {
    private static final SamajMembersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SamajMembersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
