/*
 * Immutable moderation-screen snapshot: loading flag, report groups, load error and a transient
 * message.
 */
package com.rallavex.ui.screens.moderation

import com.rallavex.data.model.ReportGroup

data class ModerationUiState(
    val isLoading: Boolean = true,
    val reports: List<ReportGroup> = emptyList(),
    val errorMessage: String? = null,
    val message: String? = null
)
