package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Fixed Bengali placeholder with a sample number written in Bengali digits.
 */
internal val QurbaniOtherCostPlaceholder: @Composable () -> Unit = {
    Text("যেমন: ১৫০০")
}
