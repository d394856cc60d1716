/*
 * Supplies the action buttons of the home feed's top bar: a blood-feature icon, a new-post icon
 * and, only for users allowed to post janaza notices, a text button. The two dialog flags are
 * owned by the caller; these buttons only ever set them to true, so the code that shows the
 * dialogs has to set them back to false.
 */
package com.rallavex.ui.screens.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Bloodtype
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.rallavex.R

@Composable
internal fun RowScope.HomeFeedTopBarActions(
    onOpenBlood: () -> Unit,
    state: HomeFeedUiState,
    showNewPostDialog: MutableState<Boolean>,
    showJanazaDialog: MutableState<Boolean>,
) {
    IconButton(onClick = onOpenBlood) {
        Icon(
            Icons.Default.Bloodtype,
            contentDescription = stringResource(R.string.blood_feature_title),
        )
    }
    IconButton(
        onClick = {
            showNewPostDialog.value = true
        },
    ) {
        Icon(Icons.Default.Add, contentDescription = stringResource(R.string.cd_new_post))
    }
    // When canPostJanaza is false the button is left out entirely rather than shown disabled.
    if (state.canPostJanaza) {
        TextButton(
            onClick = {
                showJanazaDialog.value = true
            },
        ) {
            Text(stringResource(R.string.janaza_btn))
        }
    }
}
