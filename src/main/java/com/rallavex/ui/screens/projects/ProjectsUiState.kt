/*
 * Holds the projects list screen's state; isLoading starts true so loading shows before the first
 * fetch.
 */
package com.rallavex.ui.screens.projects

import com.rallavex.data.model.Project

data class ProjectsUiState(
    val isLoading: Boolean = true,
    val projects: List<Project> = emptyList(),
    val errorMessage: String? = null,
    val canCreate: Boolean = false,
)
