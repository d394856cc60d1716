/*
 * RowScope composable with the Bengali deposit label, shaped to serve as button content.
 */
package com.rallavex.ui.screens.qurbani

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val QurbaniDepositButtonLabel: @Composable RowScope.() -> Unit = {
    Text("জমা রাখুন")
}
