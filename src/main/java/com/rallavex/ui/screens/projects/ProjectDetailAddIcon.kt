package com.rallavex.ui.screens.projects

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ProjectDetailAddIcon {
    /**
     * A null contentDescription makes accessibility services skip the icon, so the enclosing
     * control must supply the label.
     */
    @Composable
    operator fun invoke() = Icon(Icons.Filled.Add, contentDescription = null)
}
