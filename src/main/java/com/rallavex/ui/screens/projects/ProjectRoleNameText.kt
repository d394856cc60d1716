/*
 * Renders the name of the role's user from a ProjectRole as a plain Material Text with default
 * styling.
 */
package com.rallavex.ui.screens.projects

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.rallavex.data.model.ProjectRole

internal class ProjectRoleNameText(
    private val role: ProjectRole,
) {
    @Composable
    fun invoke() {
        Text(
            text = role.user.name,
        )
    }
}
