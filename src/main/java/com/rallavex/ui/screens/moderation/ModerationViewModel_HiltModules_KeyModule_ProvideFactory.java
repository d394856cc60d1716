/*
 * Hands out the true flag from ModerationViewModel_HiltModules.KeyModule through one shared
 * factory object; get boxes the boolean that provide returns.
 */
package com.rallavex.ui.screens.moderation;

import dagger.internal.Factory;

public final class ModerationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ModerationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ModerationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the single instance until create first reads it, and the JVM
   * runs that initialization once.
   */
  private static final class InstanceHolder {
    private static final ModerationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ModerationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
