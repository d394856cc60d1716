/*
 * RowScope save label read from the dialog_save string resource, so its wording comes from
 * localized resources rather than a literal.
 */
package com.rallavex.ui.screens.qurbani

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

val QurbaniDialogSaveLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.dialog_save)) }
