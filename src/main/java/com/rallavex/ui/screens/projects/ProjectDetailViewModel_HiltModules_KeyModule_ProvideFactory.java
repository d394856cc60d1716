/*
 * Returns the true flag from ProjectDetailViewModel's KeyModule, with create() always handing back
 * the same shared factory object.
 */
package com.rallavex.ui.screens.projects;

import dagger.internal.Factory;

public final class ProjectDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProjectDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProjectDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the instance is built once, on first use of create(), with thread safety from
   * Java class initialization.
   */
  private static final class InstanceHolder {
    private static final ProjectDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProjectDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
