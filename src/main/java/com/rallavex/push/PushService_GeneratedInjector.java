/*
 * Declares the one method a component uses to fill a PushService's injected authRepository field.
 */
package com.rallavex.push;

public interface PushService_GeneratedInjector {
  void injectPushService(PushService pushService);
}
