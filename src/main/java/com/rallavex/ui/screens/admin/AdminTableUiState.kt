package com.rallavex.ui.screens.admin

import com.google.gson.JsonObject
import com.rallavex.data.model.AdminTable

/** UI state for a table's records screen. */
data class AdminTableUiState(
    val isLoading: Boolean = true,
    val table: AdminTable? = null,
    val rows: List<JsonObject> = emptyList(),
    val total: Int = 0,
    val query: String = "",
    val isLoadingMore: Boolean = false,
    val errorMessage: String? = null,
)
