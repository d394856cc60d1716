/*
 * Holds what the project detail screen shows: loading and error state, the project, the admin and
 * deleted flags, the members, the current user and a message.
 */
package com.rallavex.ui.screens.projects

import com.rallavex.data.model.Project
import com.rallavex.data.model.Receipt
import com.rallavex.data.model.SamajMember

/**
 * Receipt has its own loading, error and visibility flags, separate from the project's isLoading
 * and errorMessage.
 */
data class ProjectDetailUiState(
    val isLoading: Boolean = true,
    val project: Project? = null,
    val errorMessage: String? = null,
    val isAdmin: Boolean = false,
    val isDeleted: Boolean = false,
    val members: List<SamajMember> = emptyList(),
    val receipt: Receipt? = null,
    val receiptLoading: Boolean = false,
    val receiptError: String? = null,
    val showReceipt: Boolean = false,
    val currentUserId: String? = null,
    val message: String? = null,
)
