/*
 * Composable menu item text asking the user to enter a price or cost.
 */
package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val QurbaniEditCostMenuText: @Composable () -> Unit = { Text("দাম/খরচ লিখুন") }
