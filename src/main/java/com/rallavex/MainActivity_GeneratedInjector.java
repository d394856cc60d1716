package com.rallavex;

/**
 * Lets the activity component inject fields into MainActivity once the activity has a context.
 */
public interface MainActivity_GeneratedInjector {
  /**
   * The activity component implements this; Hilt_MainActivity casts its component to this type.
   */
  void injectMainActivity(MainActivity mainActivity);
}
