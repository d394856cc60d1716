/*
 * Shows the project title, or empty text while state.project is null.
 */
package com.rallavex.ui.screens.projects

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class ProjectTitleText(private val state: ProjectDetailUiState) : @Composable () -> Unit {
    @Composable override fun invoke() {
        Text(state.project?.title.orEmpty())
    }
}
