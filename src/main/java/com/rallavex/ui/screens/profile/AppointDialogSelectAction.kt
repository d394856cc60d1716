/*
 * Row click handler that writes its member into the shared selection state, replacing any earlier
 * selection.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.rallavex.data.model.SamajMember

internal class AppointDialogSelectAction(
    private val member: SamajMember, private val selectedMember: MutableState<SamajMember?>
) : () -> Unit {
    override fun invoke() {
        selectedMember.value = member
    }
}
