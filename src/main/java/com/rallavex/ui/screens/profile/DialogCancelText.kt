/*
 * Renders the same dialog_cancel resource as DialogCancelButtonText and can likewise only be
 * called within a RowScope, such as button content.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

@Composable
internal fun RowScope.DialogCancelText() {
    Text(stringResource(R.string.dialog_cancel))
}
