/*
 * Composable title text, in Bengali, for a deposit amount given in taka.
 */
package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val QurbaniAmountTitle: @Composable () -> Unit = { Text("জমার পরিমাণ (টাকা)") }
