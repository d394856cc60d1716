/*
 * Back button for the fund detail top bar; a tap calls onBack.
 */
package com.rallavex.ui.screens.funds

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun FundDetailScreenNavIcon(onBack: () -> Unit) {
  IconButton(onClick = onBack) {
    FundDetailBackIcon()
  }
}
