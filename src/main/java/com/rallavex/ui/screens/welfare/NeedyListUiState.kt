/*
 * Immutable UI state holding the loading flag, selected tab, search and category filters, loaded
 * households and programs, and an optional duplicate list, pending household, error and message.
 */
package com.rallavex.ui.screens.welfare

import com.rallavex.data.model.NeedyHousehold
import com.rallavex.data.model.ReliefProgram

data class NeedyListUiState(
    val isLoading: Boolean = true,
    val selectedTab: Int = 0,
    val searchQuery: String = "",
    val selectedCategory: String? = null,
    val households: List<NeedyHousehold> = emptyList(),
    val programs: List<ReliefProgram> = emptyList(),
    val duplicateWarning: List<NeedyHousehold>? = null,
    val pendingHousehold: PendingHousehold? = null,
    val errorMessage: String? = null,
    val message: String? = null,
)
