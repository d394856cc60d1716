/*
 * Immutable snapshot of the admin portal screen: a loading flag (true by default), an overview,
 * tables and an optional error.
 */
package com.rallavex.ui.screens.profile

import com.rallavex.data.model.AdminOverview
import com.rallavex.data.model.AdminTable

data class AdminPortalUiState(
    val isLoading: Boolean = true,
    val overview: AdminOverview? = null,
    val tables: List<AdminTable> = emptyList(),
    val errorMessage: String? = null
)
