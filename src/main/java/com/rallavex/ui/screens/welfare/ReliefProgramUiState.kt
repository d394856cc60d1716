/*
 * Holds one immutable snapshot of the relief program screen: the loaded program, its counts and
 * households, the filter inputs, and one-shot error and status texts.
 */
package com.rallavex.ui.screens.welfare

import com.rallavex.data.model.NeedyHousehold
import com.rallavex.data.model.ReliefProgram

/**
 * isLoading starts true so the first frame shows loading before any data arrives.
 */
data class ReliefProgramUiState(
    val isLoading: Boolean = true,
    val program: ReliefProgram? = null,
    val receivedCount: Int = 0,
    val households: List<NeedyHousehold> = emptyList(),
    val searchQuery: String = "",
    val onlyNotReceived: Boolean = false,
    /** শেষ dispatch এ যা দেওয়া হয়েছিল */
    val lastItemsTyped: String = "",
    val errorMessage: String? = null,
    val message: String? = null,
)
