package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Fixed Bengali label for an optional field, not drawn from resources.
 */
internal val QurbaniOtherCostOptionalLabel: @Composable () -> Unit = {
    Text("অন্যান্য খরচ (ঐচ্ছিক)")
}
