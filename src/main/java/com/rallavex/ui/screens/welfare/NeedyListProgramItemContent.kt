package com.rallavex.ui.screens.welfare

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.rallavex.data.model.ReliefProgram

/** Renders the program at the given index as a card that opens the program when clicked. */
@Composable
internal fun LazyItemScope.NeedyListProgramItemContent(
    items: List<ReliefProgram>,
    onOpenProgram: (String) -> Unit,
    i: Int,
) {
    // Only the program id reaches onOpenProgram, so the caller must resolve the program from
    // its id.
    val p = items[i]
    ProgramCard(p, { onOpenProgram(p.id) })
}
