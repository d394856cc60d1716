package com.rallavex.ui.screens.blood

import com.rallavex.data.model.BloodRequest

/**
 * Screen state for blood requests; isLoading starts true so the first frame shows loading.
 */
data class BloodUiState(
    val isLoading: Boolean = true,
    val requests: List<BloodRequest> = emptyList(),
    val errorMessage: String? = null,
    /** Transient status text set after create/respond/close. */
    val message: String? = null,
    /** Id of the signed-in user, from the session. */
    val currentUserId: String? = null,
    /** Caller's last used phone, from the session. */
    val myPhone: String? = null
)
