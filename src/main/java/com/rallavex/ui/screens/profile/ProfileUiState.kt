package com.rallavex.ui.screens.profile

import com.rallavex.data.model.User

/**
 * Holds the UI state for the Profile screen: the loaded user, error and action messages, and permission flags.
 */
data class ProfileUiState(
    val isLoading: Boolean = true,
    val user: User? = null,
    val errorMessage: String? = null,
    val actionMessage: String? = null,
    val isAppAdmin: Boolean = false,
    val canManageCommittees: Boolean = false,
    val canManageWelfare: Boolean = false,
    val canModerate: Boolean = false
)
