/*
 * Renders a decorative Delete glyph; the null description leaves labeling to the caller.
 */
package com.rallavex.ui.screens.projects

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Delete icon tinted with the theme's error color.
 */
internal object DeleteIconErrorTint {
    @Composable operator fun invoke() {
        // Tint is read from MaterialTheme at composition, following whatever color scheme is
        // provided.
        Icon(
            imageVector = Icons.Filled.Delete,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.error,
        )
    }
}
