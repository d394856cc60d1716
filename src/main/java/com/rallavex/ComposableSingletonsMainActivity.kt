package com.rallavex

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Holds composable lambdas as single shared instances, so the same object is reused on every
 * recomposition instead of being allocated again.
 */
internal object ComposableSingletonsMainActivity {
  val lambda1: @Composable (RowScope.() -> Unit) = { Text(stringResource(R.string.update_now)) }

  val lambda2: @Composable (RowScope.() -> Unit) = { Text(stringResource(R.string.update_later)) }

  val lambda3: @Composable (() -> Unit) = { Text(stringResource(R.string.update_title)) }
}
