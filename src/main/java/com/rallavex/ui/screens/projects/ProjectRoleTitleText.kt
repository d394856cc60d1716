/*
 * Renders the roleTitle of a ProjectRole as a plain Material Text with no styling of its own.
 */
package com.rallavex.ui.screens.projects

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.rallavex.data.model.ProjectRole

internal class ProjectRoleTitleText(
    private val role: ProjectRole,
) {
    @Composable
    fun invoke() {
        Text(
            text = role.roleTitle,
        )
    }
}
