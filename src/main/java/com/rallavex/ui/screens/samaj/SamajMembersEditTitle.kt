/*
 * Supplies the edit dialog title as a stored composable lambda.
 */
package com.rallavex.ui.screens.samaj

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.rallavex.R

// Edit dialog title.
internal object SamajMembersEditTitle {
  /**
   * Reuses the profile_edit resource for the title text.
   */
  internal val lambda: @Composable () -> Unit = {
    Text(stringResource(R.string.profile_edit))
  }
}
