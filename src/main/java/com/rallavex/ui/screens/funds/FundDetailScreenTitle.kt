/*
 * Title shows the fund's name, or the generic funds string while grid or fund is null.
 */
package com.rallavex.ui.screens.funds

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.rallavex.R

@Composable
internal fun FundDetailScreenTitle(state: FundDetailUiState) {
  Text(state.grid?.fund?.name ?: stringResource(R.string.funds_title))
}
