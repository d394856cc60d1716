/*
 * Puts the fund detail overflow menu in the top bar's action row. The icon button sets showMenu,
 * and the dropdown's expansion follows that same state.
 */
package com.rallavex.ui.screens.funds

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun RowScope.FundDetailScreenActions(
  state: FundDetailUiState,
  showMenu: MutableState<Boolean>,
  viewModel: FundDetailViewModel,
  showAddMemberDialog: MutableState<Boolean>,
) {
  // Without manage rights, nothing renders here; both the button and the menu are skipped.
  if (state.canManage) {
    IconButton(onClick = { showMenu.value = true }) {
      FundDetailMenuIcon()
    }
    DropdownMenu(
      expanded = showMenu.value,
      content = { FundDetailMenuItems(viewModel, showMenu, showAddMemberDialog) },
      onDismissRequest = { showMenu.value = false },
    )
  }
}
