/*
 * RowScope cancel label from the dialog_cancel resource. It renders the same text as
 * QurbaniDialogCancelLabel.
 */
package com.rallavex.ui.screens.qurbani

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

val QurbaniRowCancelLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.dialog_cancel)) }
