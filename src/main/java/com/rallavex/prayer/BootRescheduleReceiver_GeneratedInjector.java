/*
 * Declares the one method a component uses to fill a BootRescheduleReceiver's injected fields.
 */
package com.rallavex.prayer;

public interface BootRescheduleReceiver_GeneratedInjector {
  void injectBootRescheduleReceiver(BootRescheduleReceiver bootRescheduleReceiver);
}
