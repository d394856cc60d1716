/*
 * Shows the dialog_save string, resolved for the current configuration's locale, and can only be
 * used inside a RowScope such as a button.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

@Composable
internal fun RowScope.DialogSaveText() {
    Text(stringResource(R.string.dialog_save))
}
