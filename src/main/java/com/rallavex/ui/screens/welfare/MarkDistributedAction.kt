/*
 * Click handler that puts its household into the shared distributingHousehold state for observers
 * to act on, without checking any earlier distribution.
 */
package com.rallavex.ui.screens.welfare

import androidx.compose.runtime.MutableState
import com.rallavex.data.model.NeedyHousehold

internal class MarkDistributedAction(private val household: NeedyHousehold, private val distributingHousehold: MutableState<NeedyHousehold?>) : () -> Unit {
    override fun invoke() {
        distributingHousehold.value = household
    }
}
