/*
 * Emits one Tab per caption, in list order, so position i in tabs becomes tab index i.
 */
package com.rallavex.ui.screens.projects

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

private class ProjectTabsRow(
    private val tabs: List<String>,
    private val tab: MutableIntState,
) {
    @Composable
    fun invoke() {
        // Selection compares indices, so tab 0 is the first caption, and a click writes i back to
        // the shared state.
        tabs.forEachIndexed { i, it ->
            Tab(
                selected = tab.intValue == i,
                onClick = { tab.intValue = i },
                text = { ProjectTabLabel(label = it).invoke() },
            )
        }
    }
}
