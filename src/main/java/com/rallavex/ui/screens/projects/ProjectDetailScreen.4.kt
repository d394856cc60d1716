package com.rallavex.ui.screens.projects

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.rallavex.data.model.SamajMember
import com.rallavex.ui.common.VoiceTextField
import kotlin.text.toDoubleOrNull
import kotlin.text.trim

// Dialog for adding an income or expense entry to the project ledger, with an optional
// member or external donor and an optional receipt image.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AddLedgerEntryDialog(
    members: List<SamajMember>,
    onDismiss: () -> Unit,
    onSubmit: (String, Double, String, Uri?, String?, String?) -> Unit,
) {
    // Entries default to income, so the member dropdown is visible when the dialog first opens.
    var isIncome by remember { mutableStateOf(true) }
    var amount by remember { mutableStateOf("") }
    var description by remember { mutableStateOf("") }
    // Holds the picked receipt across recompositions; it stays null when the picker is cancelled,
    // because the result callback then delivers null.
    var receipt by remember { mutableStateOf<Uri?>(null) }

    // The photo picker is limited to images by the request below, so the receipt is always an
    // image or null.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = { uri -> receipt = uri },
    )

    var isMemberExpanded by remember { mutableStateOf(false) }
    var selectedMember by remember { mutableStateOf<SamajMember?>(null) }
    var isNonMember by remember { mutableStateOf(false) }
    var nonMemberName by remember { mutableStateOf("") }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                val value = amount.toDoubleOrNull()
                if (value != null && description.isNotBlank()) {
                    // Submits only when the amount parses as a Double and the description is not
                    // blank; otherwise the click does nothing and the dialog stays open. An entry
                    // of "1,500" fails to parse, while "1500.5" passes as 1500.5.
                    onSubmit(
                        if (isIncome) "INCOME" else "EXPENSE",
                        value,
                        description,
                        receipt,
                        if (isIncome) selectedMember?.user?.id else null,
                        if (isIncome && isNonMember && nonMemberName.trim().isNotBlank()) nonMemberName.trim() else null
                    )
                }
            }) { Text("Add") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
        title = { Text("Add Ledger Entry") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    FilterChip(selected = isIncome, onClick = { isIncome = true }, label = { Text("Income") })
                    Spacer(Modifier.width(8.dp))
                    FilterChip(selected = !isIncome, onClick = { isIncome = false }, label = { Text("Expense") })
                }
                // Member and donor selection is shown only for income, and the submit call drops
                // both the member id and the external name for expenses, so state left over from
                // switching types is never sent.
                if (isIncome) {
                    ExposedDropdownMenuBox(
                        expanded = isMemberExpanded,
                        onExpandedChange = { isMemberExpanded = !isMemberExpanded },
                    ) {
                        // The field is read-only, so its text comes only from the menu state: the
                        // external label wins over the member name, and a member with no user name
                        // falls back to the prompt.
                        TextField(
                            value = if (isNonMember) "Non-Member / External" 
                                    else selectedMember?.user?.name ?: "Select Member / Donor",
                            onValueChange = { selectedMember = null },
                            readOnly = true,
                            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = isMemberExpanded) },
                            modifier = Modifier.fillMaxWidth().menuAnchor()
                        )
                        ExposedDropdownMenu(
                            expanded = isMemberExpanded,
                            onDismissRequest = { isMemberExpanded = false }
                        ) {
                            // Each member is labelled by name, then mobile number, then "Unknown",
                            // so members without a user still appear and can be chosen.
                            members.forEach { member ->
                                DropdownMenuItem(
                                    text = { Text(member.user?.name ?: member.user?.mobileNumber ?: "Unknown") },
                                    onClick = {
                                        selectedMember = member
                                        isNonMember = false
                                        isMemberExpanded = false
                                    }
                                )
                            }
                            // Choosing the external option clears any selected member, so at most
                            // one of the member id and the external name is set. An external
                            // choice with a blank name sends null for both.
                            DropdownMenuItem(
                                text = { Text("Non-Member / External") },
                                onClick = {
                                    selectedMember = null
                                    isNonMember = true
                                    isMemberExpanded = false
                                }
                            )
                        }
                    }
                    // The external name field appears only after the external option is chosen;
                    // its text is trimmed before submission.
                    if (isNonMember) {
                        VoiceTextField(
                            value = nonMemberName,
                            onValueChange = { nonMemberName = it },
                            modifier = Modifier.fillMaxWidth(),
                            label = { Text("External Name") },
                            singleLine = true
                        )
                    }
                }
                // The number keyboard is only a hint; free text can still be typed or dictated,
                // which is why the amount is parsed again on submit.
                VoiceTextField(
                    value = amount,
                    onValueChange = { amount = it },
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    label = { Text("Amount") },
                    singleLine = true,
                )
                VoiceTextField(
                    value = description,
                    onValueChange = { description = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Description") },
                )
                OutlinedButton(onClick = {
                    launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                }) { Text("Attach Receipt") }
                if (receipt != null) {
                    Box(modifier = Modifier.size(64.dp)) {
                        AsyncImage(
                            model = receipt,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(8.dp)),
                            contentScale = ContentScale.Crop,
                        )
                        // Clearing the receipt removes the preview and submits null, while leaving
                        // the other fields untouched.
                        IconButton(
                            onClick = { receipt = null },
                            modifier = Modifier.size(20.dp).align(Alignment.TopEnd)
                        ) {
                            Icon(imageVector = Icons.Default.Close, contentDescription = "Remove")
                        }
                    }
                }
            }
        },
    )
}
