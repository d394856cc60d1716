/*
 * Supplies the add-member icon as a single stored composable lambda.
 */
package com.rallavex.ui.screens.samaj

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.rallavex.R

// Add member icon.
internal object SamajMembersAddIcon {
  /**
   * The content description is read from samaj_add_member during composition, so it follows the
   * current locale.
   */
  internal val lambda: @Composable () -> Unit = {
    Icon(Icons.Filled.Add, stringResource(R.string.samaj_add_member))
  }
}
