/*
 * Emits the same dialog-cancel string as the other cancel caption, as Text usable only inside a
 * RowScope.
 */
package com.rallavex.ui.screens.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

@Composable
internal fun RowScope.HomeFeedDialogCancelText() {
    Text(stringResource(R.string.dialog_cancel))
}
