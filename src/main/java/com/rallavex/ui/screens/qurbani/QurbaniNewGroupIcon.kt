package com.rallavex.ui.screens.qurbani

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object QurbaniNewGroupIcon {
    @Composable
    public operator fun invoke() {
        // The null content description makes accessibility services treat this icon as decorative
        // and skip it.
        Icon(Icons.Filled.Add, null)
    }
}
