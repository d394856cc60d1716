/*
 * Funds-list state: loading flag, loaded funds, error text, manage permission.
 */
package com.rallavex.ui.screens.funds

import com.rallavex.data.model.MonthlyFund

data class FundsUiState(
    val isLoading: Boolean = true,
    val funds: List<MonthlyFund> = emptyList(),
    val errorMessage: String? = null,
    val canManage: Boolean = false
)
