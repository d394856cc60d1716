/*
 * Renders one household row of a lazy list by looking the household up by index and wiring its
 * card to two actions that only write the household into caller-owned state.
 */
package com.rallavex.ui.screens.welfare

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.rallavex.data.model.NeedyHousehold

@Composable
fun LazyItemScope.HouseholdItemContent(items: List<NeedyHousehold>, distributingHousehold: MutableState<NeedyHousehold?>, undoTargetHousehold: MutableState<NeedyHousehold?>, index: Int) {
    // index must lie within items, or this lookup throws.
    val household: NeedyHousehold = items[index]
    DistributionHouseholdCard(
        household,
        MarkDistributedAction(household, distributingHousehold),
        UndoDistributionAction(household, undoTargetHousehold)
    )
}
