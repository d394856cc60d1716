package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Fixed Bengali placeholder with a sample number written in Bengali digits.
 */
internal val QurbaniAnimalPricePlaceholder: @Composable () -> Unit = {
    Text("যেমন: ৯৮০০০")
}
