/*
 * Wraps the mosque picker as a lazy-list row. It passes a null selectedId when no mosque is
 * selected and sends each choice to the view model.
 */
package com.rallavex.ui.screens.mosque

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.MosquePickerItem(
    state: MosqueUiState,
    viewModel: MosqueViewModel,
) {
    MosquePicker(
        mosques = state.mosques,
        selectedId = state.selectedMosque?.id,
        onSelect = viewModel::selectMosque
    )
}
