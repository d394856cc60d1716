/*
 * Holds the committees screen state. It starts loading, with empty lists and no error, and
 * canManage is handed to each card.
 */
package com.rallavex.ui.screens.profile

import com.rallavex.data.model.Committee
import com.rallavex.data.model.SamajMember

data class CommitteesUiState(
    val isLoading: Boolean = true,
    val committees: List<Committee> = emptyList(),
    val errorMessage: String? = null,
    val members: List<SamajMember> = emptyList(),
    val canManage: Boolean = false,
    val isWorking: Boolean = false,
)
