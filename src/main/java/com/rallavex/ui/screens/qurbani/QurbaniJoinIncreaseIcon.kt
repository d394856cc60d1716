package com.rallavex.ui.screens.qurbani

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object QurbaniJoinIncreaseIcon {
    @Composable
    public operator fun invoke() {
        Icon(Icons.Filled.Add, "\u09ac\u09c7\u09b6\u09bf")
    }
}
