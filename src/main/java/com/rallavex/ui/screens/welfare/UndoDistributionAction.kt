/*
 * Click handler that records its household as the shared undo target; for a household with no
 * distribution, the click leaves the state unchanged.
 */
package com.rallavex.ui.screens.welfare

import androidx.compose.runtime.MutableState
import com.rallavex.data.model.NeedyHousehold

internal class UndoDistributionAction(private val household: NeedyHousehold, private val undoTargetHousehold: MutableState<NeedyHousehold?>) : () -> Unit {
    override fun invoke() {
        // Only households that already received relief can be undone
        if (household.distribution != null) {
            undoTargetHousehold.value = household
        }
    }
}
