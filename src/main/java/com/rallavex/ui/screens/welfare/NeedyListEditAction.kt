/*
 * A no-argument callback that writes its captured household into the shared editing state,
 * replacing any household stored there before.
 */
package com.rallavex.ui.screens.welfare

import androidx.compose.runtime.MutableState
import com.rallavex.data.model.NeedyHousehold

/** Sets `editingHousehold = household`. */
internal class NeedyListEditAction(
    private val household: NeedyHousehold,
    private val editingHousehold: MutableState<NeedyHousehold?>,
) : () -> Unit {
    override fun invoke() {
        editingHousehold.value = household
    }
}
