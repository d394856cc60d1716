/*
 * Shows a read-only member picker inside an exposed dropdown box. The text field displays the
 * chosen member's name, or a placeholder, and the menu lists every member with an optional phone
 * suffix. The caller owns both pieces of state and must pass the ExposedDropdownMenuBoxScope,
 * which is where menuAnchor and ExposedDropdownMenu come from. Picking an item writes the member
 * and closes the menu.
 */
package com.rallavex.ui.screens.qurbani

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.rallavex.data.model.SamajMember
import com.rallavex.prayer.toBanglaDigits
import com.rallavex.ui.common.VoiceTextField

@OptIn(ExperimentalMaterial3Api::class)
class AddShareHolderDialogMemberField(private val selectedMember: MutableState<SamajMember?>, private val expandedMemberDropdown: MutableState<Boolean>, private val members: List<SamajMember>) {
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        with(scope) {
            // The placeholder text is shown while the selected member is null.
            val value = selectedMember.value?.user?.name ?: "সদস্য নির্বাচন করুন"
            // Read-only: the value is chosen from the dropdown below
            VoiceTextField(value = value, onValueChange = {}, modifier = Modifier.fillMaxWidth().menuAnchor(), readOnly = true, label = {
                Text(text = "সমাজ সদস্য")
            }, trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedMemberDropdown.value)
            })
            // Dismissing the menu, for example by tapping outside it, only collapses it and keeps
            // the current selection.
            ExposedDropdownMenu(expanded = expandedMemberDropdown.value, onDismissRequest = { expandedMemberDropdown.value = false }) {
                for (m in members) {
                    // A blank phone leaves just the name. Otherwise the phone is appended in
                    // parentheses, converted with toBanglaDigits.
                    DropdownMenuItem(text = {
                        val phoneSuffix = if (m.user.phone.isBlank()) "" else " (${m.user.phone.toBanglaDigits()})"
                        Text("${m.user.name}${phoneSuffix}")
                    }, onClick = {
                        selectedMember.value = m
                        expandedMemberDropdown.value = false
                    })
                }
            }
        }
    }
}
