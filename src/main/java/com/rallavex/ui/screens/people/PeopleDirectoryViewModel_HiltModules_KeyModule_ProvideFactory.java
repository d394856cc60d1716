/*
 * Supplies the constant true from PeopleDirectoryViewModel_HiltModules.KeyModule through a single
 * shared factory; create returns that instance and get boxes the result of provide.
 */
package com.rallavex.ui.screens.people;

import dagger.internal.Factory;

public final class PeopleDirectoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PeopleDirectoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PeopleDirectoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building the shared instance until create first needs it.
   */
  private static final class InstanceHolder {
    private static final PeopleDirectoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PeopleDirectoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
