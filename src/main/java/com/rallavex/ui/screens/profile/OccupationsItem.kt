package com.rallavex.ui.screens.profile

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// List item with the user's occupations.
internal class OccupationsItem(
    private val state: ProfileUiState,
    private val showAddOccupationDialog: MutableState<Boolean>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Adding an occupation only sets the dialog flag; no occupation is created here until the
        // dialog completes.
        OccupationsSection(state.user, { setShowAddOccupationDialog(showAddOccupationDialog, true) })
        Spacer(Modifier.height(16.dp))
    }
}
