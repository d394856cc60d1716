package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Fixed Bengali text, hard-coded rather than taken from resources.
 */
internal val QurbaniEditCostDialogTitle: @Composable () -> Unit = {
    Text("দাম ও খরচ লিখুন")
}
