package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Fixed Bengali label for an optional field, not drawn from resources.
 */
internal val QurbaniButcherCostOptionalLabel: @Composable () -> Unit = {
    Text("কসাই খরচ (ঐচ্ছিক)")
}
