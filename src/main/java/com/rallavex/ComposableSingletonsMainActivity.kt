/*
 * Holds three fixed composable lambdas, each showing one string resource as text. The first two
 * take a RowScope receiver, so they can only run inside row-scoped content.
 */
package com.rallavex

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object ComposableSingletonsMainActivity {
  val updateNowText: @Composable (RowScope.() -> Unit) = { Text(stringResource(R.string.update_now)) }

  val updateLaterText: @Composable (RowScope.() -> Unit) = { Text(stringResource(R.string.update_later)) }

  /**
   * Has no receiver, unlike the other two, so any composable slot can call it.
   */
  val updateTitleText: @Composable (() -> Unit) = { Text(stringResource(R.string.update_title)) }
}
