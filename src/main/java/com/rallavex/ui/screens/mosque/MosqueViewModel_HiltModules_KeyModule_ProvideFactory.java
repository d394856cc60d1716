/*
 * Exposes the KeyModule flag for MosqueViewModel through one shared factory; get delegates to the
 * static provide, which returns true.
 */
package com.rallavex.ui.screens.mosque;

import dagger.internal.Factory;

public final class MosqueViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MosqueViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MosqueViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initializing this holder class creates the instance once, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final MosqueViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MosqueViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
