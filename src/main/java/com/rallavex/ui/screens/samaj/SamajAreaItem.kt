/*
 * Renders a lazy-list item that shows the samaj area card followed by an 8dp spacer. The card is
 * fed with the state's mosques and admin flag.
 */
package com.rallavex.ui.screens.samaj

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.rallavex.data.model.Samaj

private class SamajAreaItem(
    private val samaj: Samaj,
    private val state: SamajMembersUiState,
    private val onEditArea: () -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // onEditArea is passed through unchanged as the card's edit callback.
        SamajAreaCard(
            samaj = samaj,
            mosques = state.mosques,
            isAdmin = state.isAdmin,
            onEdit = onEditArea
        )
        // The spacer keeps a gap between this card and the next list item.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
