/*
 * Wraps a tab caption string in a plain Text, and ProjectTabsRow uses it for each tab.
 */
package com.rallavex.ui.screens.projects

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class ProjectTabLabel(
    private val label: String,
) {
    @Composable
    fun invoke() {
        Text(
            text = label,
        )
    }
}
