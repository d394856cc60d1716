/*
 * Renders a lazy-list item with a bold, title-sized line that states how many members are in the
 * state.
 */
package com.rallavex.ui.screens.samaj

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.rallavex.R

private class MembersCountHeader(
    private val state: SamajMembersUiState
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Text(
            text = stringResource(R.string.samaj_members_count, state.approved.size),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold
        )
    }
}
