/*
 * Key function that ignores its argument and always returns null.
 */
package com.rallavex.ui.screens.funds

internal object ItemsDefaultKey : Function1<Any?, Any?> {
  override fun invoke(it: Any?) = null
}
