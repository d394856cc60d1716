package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Same hard-coded text as QurbaniCreateGroupNameLabel; edit both together to keep them matching.
 */
internal val QurbaniEditGroupNameLabel: @Composable () -> Unit = {
    Text("ভাগার নাম")
}
