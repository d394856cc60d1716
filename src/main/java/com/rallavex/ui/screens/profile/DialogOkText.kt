/*
 * Shows the localized dialog_ok string; the RowScope receiver limits it to Row-scoped content such
 * as dialog buttons.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

@Composable
internal fun RowScope.DialogOkText() {
    Text(stringResource(R.string.dialog_ok))
}
