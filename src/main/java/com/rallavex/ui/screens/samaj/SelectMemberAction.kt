/*
 * Callback that stores its member in the shared managingMember state, so readers of that state see
 * which member was picked.
 */
package com.rallavex.ui.screens.samaj

import androidx.compose.runtime.MutableState
import com.rallavex.data.model.SamajMember

private class SelectMemberAction(
    private val member: SamajMember,
    private val managingMember: MutableState<SamajMember?>
) : () -> Unit {
    override operator fun invoke() {
        managingMember.value = member
    }
}
