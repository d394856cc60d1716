/*
 * Returns the true flag from CommitteesViewModel's KeyModule, either boxed through get() or as a
 * primitive through the static provide().
 */
package com.rallavex.ui.screens.profile;

import dagger.internal.Factory;

public final class CommitteesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommitteesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommitteesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily creates the single shared factory on first access, with thread-safe initialization
   * guaranteed by the Java language.
   */
  private static final class InstanceHolder {
    private static final CommitteesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommitteesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
