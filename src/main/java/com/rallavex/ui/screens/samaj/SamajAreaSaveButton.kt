/*
 * Fills the save button's content, a small spinner while viewModel.saving is true and otherwise
 * the save label. The state is observable, so the content swaps itself as a save starts and ends.
 */
package com.rallavex.ui.screens.samaj

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun RowScope.SamajAreaSaveButton(viewModel: SamajAreaViewModel) {
    // saving is set true before the save coroutine starts, so the spinner shows at once.
    if (viewModel.saving) {
        CircularProgressIndicator(modifier = Modifier.size(22.dp), strokeWidth = 2.dp)
    } else {
        Text("এলাকা সংরক্ষণ করুন", style = MaterialTheme.typography.titleMedium)
    }
}
