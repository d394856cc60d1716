package com.rallavex.ui.screens.qurbani

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object QurbaniJoinDecreaseIcon {
    @Composable
    public operator fun invoke() {
        Icon(Icons.Filled.Remove, "\u0995\u09ae")
    }
}
