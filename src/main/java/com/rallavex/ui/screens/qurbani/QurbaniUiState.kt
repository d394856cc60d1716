/*
 * Immutable state for the Qurbani groups screen: loading flag, year, groups, member list, manage
 * permission, and optional error or message text.
 */
package com.rallavex.ui.screens.qurbani

import com.rallavex.data.model.QurbaniGroup
import com.rallavex.data.model.SamajMember
import java.util.Calendar

/**
 * Each construction that omits year reads the current calendar year, so defaults can differ across
 * a year boundary.
 */
data class QurbaniUiState(
    val isLoading: Boolean = true,
    val year: Int = Calendar.getInstance().get(Calendar.YEAR),
    val groups: List<QurbaniGroup> = emptyList(),
    val canManage: Boolean = false,
    val members: List<SamajMember> = emptyList(),
    val errorMessage: String? = null,
    val message: String? = null,
)
