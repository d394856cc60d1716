/*
 * Adds an edit text button to a row only when the user can manage mosques and a mosque is
 * selected. Tapping the button writes that mosque into the shared editing state, so whoever reads
 * editing learns which mosque to edit.
 */
package com.rallavex.ui.screens.mosque

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rallavex.R
import com.rallavex.data.model.Mosque

@Composable
fun RowScope.MosqueEditAction(
    state: MosqueUiState,
    editing: MutableState<Mosque?>,
) {
    // The selected mosque goes into a local val so the null check below smart-casts it and the
    // click lambda captures a non-null value.
    val mosque = state.selectedMosque
    // If either condition fails, nothing is emitted and the row gets no edit action.
    if (state.canManage && mosque != null) {
        TextButton(onClick = { editing.value = mosque }) {
            Icon(Icons.Filled.Edit, contentDescription = null, modifier = Modifier.size(18.dp))
            Spacer(Modifier.size(6.dp))
            Text(stringResource(R.string.mosque_edit))
        }
    }
}
