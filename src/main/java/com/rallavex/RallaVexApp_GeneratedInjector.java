package com.rallavex;

/**
 * Lets the singleton component inject members into RallaVexApp when the application starts.
 */
public interface RallaVexApp_GeneratedInjector {
  /**
   * The singleton component implements this; hiltInternalInject casts the component to this type.
   */
  void injectRallaVexApp(RallaVexApp rallaVexApp);
}
