/*
 * Shows the localized dialog_cancel string. As a RowScope extension, it can only be placed inside
 * a Row or button content.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

@Composable
internal fun RowScope.DialogCancelButtonText() {
    Text(stringResource(R.string.dialog_cancel))
}
