package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Fixed Bengali placeholder example, hard-coded rather than taken from resources.
 */
internal val QurbaniGroupNamePlaceholder: @Composable () -> Unit = {
    Text("যেমন: গরু ১")
}
