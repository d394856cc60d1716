package com.rallavex.ui.screens.projects

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal object ProjectDetailCloseIconErrorTint {
    @Composable
    operator fun invoke() {
        // The error tint marks this as a removing action, and the description is null.
        Icon(Icons.Filled.Close, null, tint = MaterialTheme.colorScheme.error)
    }
}
