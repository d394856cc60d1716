/*
 * Supplies the cancel button label as a stored composable lambda.
 */
package com.rallavex.ui.screens.samaj

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.rallavex.R

// Cancel button label.
internal object SamajMembersCancelText {
  /**
   * The RowScope receiver matches a button's content slot, and the text is resolved from
   * dialog_cancel.
   */
  internal val lambda: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.dialog_cancel))
  }
}
