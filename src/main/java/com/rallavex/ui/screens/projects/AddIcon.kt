/*
 * Renders the Material filled Add glyph with a null content description, leaving accessibility
 * text to the enclosing control.
 */
package com.rallavex.ui.screens.projects

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object AddIcon {
    @Composable operator fun invoke() {
        Icon(Icons.Filled.Add, contentDescription = null)
    }
}
