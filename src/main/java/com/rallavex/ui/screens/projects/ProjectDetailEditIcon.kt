package com.rallavex.ui.screens.projects

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ProjectDetailEditIcon {
    @Composable
    operator fun invoke() {
        // A null description leaves the label to the enclosing button.
        Icon(Icons.Filled.Edit, null)
    }
}
