/*
 * Draws the Material filled Add glyph as a decorative icon, so screen readers skip it and the
 * surrounding control must carry the label.
 */
package com.rallavex.ui.screens.projects

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Filled "+" icon without a content description.
 */
internal object AddFilledIcon {
    @Composable operator fun invoke() {
        Icon(Icons.Filled.Add, contentDescription = null)
    }
}
