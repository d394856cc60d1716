/*
 * Click handler that writes its committee into a shared MutableState, so any code reading that
 * state sees which committee was picked.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.rallavex.data.model.Committee

internal class AppointCommitteeAction(
    private val committee: Committee,
    private val appointingCommittee: MutableState<Committee?>
) : () -> Unit {
    override fun invoke() {
        appointingCommittee.value = committee
    }
}
