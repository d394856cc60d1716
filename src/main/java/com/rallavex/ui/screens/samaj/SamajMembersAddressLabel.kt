/*
 * Supplies the address field label as a stored composable lambda.
 */
package com.rallavex.ui.screens.samaj

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.rallavex.R

// Address field label.
internal object SamajMembersAddressLabel {
  /**
   * Reuses the profile_address_hint resource rather than a string of its own.
   */
  internal val lambda: @Composable () -> Unit = {
    Text(stringResource(R.string.profile_address_hint))
  }
}
