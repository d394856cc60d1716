/*
 * Builds the three entries of the fund detail overflow menu. Each click first clears the shared
 * showMenu flag so the menu closes, then runs its action.
 */
package com.rallavex.ui.screens.funds

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun ColumnScope.FundDetailMenuItems(
  viewModel: FundDetailViewModel,
  showMenu: MutableState<Boolean>,
  showAddMemberDialog: MutableState<Boolean>,
) {
  DropdownMenuItem(
    text = { FundDetailAddAllMenuText() },
    onClick = {
      showMenu.value = false
      viewModel.addAll()
    },
  )
  // This entry does not call the view model; it only sets showAddMemberDialog to true, so the add
  // happens wherever that flag is read.
  DropdownMenuItem(
    text = { FundDetailAddOneMenuText() },
    onClick = {
      showMenu.value = false
      showAddMemberDialog.value = true
    },
  )
  DropdownMenuItem(
    text = { FundDetailRemindMenuText() },
    onClick = {
      showMenu.value = false
      viewModel.remindCurrentMonth()
    },
  )
}
