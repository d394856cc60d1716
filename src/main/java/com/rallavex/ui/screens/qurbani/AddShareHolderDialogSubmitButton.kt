/*
 * Confirm button that submits either the selected app member or a typed custom name, with the
 * share count, through onSubmit. The isAppMember state picks the path when the button is clicked.
 */
package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.rallavex.data.model.SamajMember

class AddShareHolderDialogSubmitButton(private val onSubmit: (userId: String?, name: String, count: Int) -> Unit, private val isAppMember: MutableState<Boolean>, private val selectedMember: MutableState<SamajMember?>, private val customName: MutableState<String>, private val shareCount: MutableIntState) {
    @Composable
    operator fun invoke() {
        // Enablement follows the active mode: it needs a chosen member, or a custom name that is
        // not only whitespace.
        val enabled = if (isAppMember.value) selectedMember.value != null else customName.value.isNotBlank()
        val confirmAction =  {
            if (enabled) {
                if (isAppMember.value) {
                    val member = selectedMember.value
                    // The member is read from state again at click time, and the fallback name is
                    // used only if it is null then.
                    onSubmit(member?.user?.id, member?.user?.name ?: "\u09B8\u09A6\u09B8\u09CD\u09AF", shareCount.intValue)
                } else {
                    onSubmit(null, customName.value.trim(), shareCount.intValue)
                }
            }
        }
        TextButton(onClick = confirmAction, enabled = enabled) {
            Text(text = "\u09AF\u09CB\u0997 \u0995\u09B0\u09C1\u09A8")
        }
    }
}
