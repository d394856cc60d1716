/*
 * Fills the save button's row with one of two things. While state.isSaving is true it shows a
 * small spinner in place of the label. Otherwise it shows the localized save text in the
 * titleMedium style.
 */
package com.rallavex.ui.screens.admin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rallavex.R

@Composable
internal fun RowScope.AdminRecordSaveButtonContent(
    state: AdminRecordUiState
) {
    if (state.isSaving) {
        // The indicator is fixed at 22dp with a 2dp stroke instead of the default indicator size.
        CircularProgressIndicator(
            modifier = Modifier.size(22.dp),
            strokeWidth = 2.dp
        )
    } else {
        Text(
            stringResource(R.string.dialog_save),
            style = MaterialTheme.typography.titleMedium
        )
    }
}
