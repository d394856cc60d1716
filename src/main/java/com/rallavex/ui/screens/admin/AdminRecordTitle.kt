/*
 * Builds the screen title from the table label, picking the new-record or edit-record string
 * according to state.isNew.
 */
package com.rallavex.ui.screens.admin

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

@Composable
internal fun AdminRecordTitle(
    state: AdminRecordUiState
) {
    // When there is no table, the label is an empty string rather than null.
    val label = state.table?.label.orEmpty()
    Text(
        if (state.isNew) {
            stringResource(R.string.admin_new_record, label)
        } else {
            stringResource(R.string.admin_edit_record, label)
        }
    )
}
