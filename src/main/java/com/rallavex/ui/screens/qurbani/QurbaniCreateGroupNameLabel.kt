package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Fixed Bengali label text, not a string resource, so locale changes never alter it.
 */
internal val QurbaniCreateGroupNameLabel: @Composable () -> Unit = {
    Text("ভাগার নাম")
}
