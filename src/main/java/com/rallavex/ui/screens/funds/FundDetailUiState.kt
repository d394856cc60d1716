/*
 * Immutable state for one fund's detail view: its grid, selected year, members, manage permission
 * and one-off messages, plus a separate loading, error and visibility track for a receipt.
 */
package com.rallavex.ui.screens.funds

import com.rallavex.data.model.FundGrid
import com.rallavex.data.model.Receipt
import com.rallavex.data.model.SamajMember
import java.util.Calendar

/**
 * The default year is read from the device calendar each time an instance is built without one.
 */
data class FundDetailUiState(
    val isLoading: Boolean = true,
    val grid: FundGrid? = null,
    val year: Int = Calendar.getInstance().get(Calendar.YEAR),
    val canManage: Boolean = false,
    val members: List<SamajMember> = emptyList(),
    val message: String? = null,
    val errorMessage: String? = null,
    val receipt: Receipt? = null,
    val receiptLoading: Boolean = false,
    val receiptError: String? = null,
    val showReceipt: Boolean = false
)
