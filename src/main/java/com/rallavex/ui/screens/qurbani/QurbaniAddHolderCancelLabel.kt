package com.rallavex.ui.screens.qurbani

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

/**
 * RowScope content for a text button; the receiver is unused, the label is the localized dialog
 * cancel string.
 */
internal val QurbaniAddHolderCancelLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.dialog_cancel))
}
