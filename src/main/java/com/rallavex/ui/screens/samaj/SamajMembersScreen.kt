/*
 * Renders the member management screen of one samaj from the state exposed by
 * SamajMembersViewModel, and sends every user action back to that view model. SamajMembersScreen
 * reads uiState on each recomposition and shows a loading view, an error view with retry, or a
 * lazy list with an area card, a pending queue and approved members. Two pieces of local state,
 * showAdd and managed, decide whether AddMemberDialog or ManageMemberSheet is drawn on top. Each
 * dialog hands its result to a view model call through a callback and then closes itself. Snackbar
 * messages come from state.infoMessage and are cleared through clearInfo once shown.
 */
package com.rallavex.ui.screens.samaj

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.rallavex.R
import com.rallavex.data.model.Mosque
import com.rallavex.ui.common.ErrorView
import com.rallavex.ui.common.LoadingView
import com.rallavex.ui.common.VoiceTextField
import com.rallavex.util.SamajArea

/**
 * Fixed role codes in display order. RolePicker draws one chip per entry in this order, and the
 * selected code is what gets passed to the view model.
 */
private val ROLES = listOf("MEMBER", "COMMITTEE", "ADMIN")

/**
 * Maps a role code to its display label. "MEMBER" and any unrecognised code, including an empty
 * string, fall through to the ordinary-member label, so an unknown role still shows as a plain
 * member.
 */
internal fun roleLabel(role: String): String = when (role) {
    "ADMIN" -> "অ্যাডমিন"
    "COMMITTEE" -> "কমিটি সদস্য"
    else -> "সাধারণ সদস্য"
}

/**
 * Members screen of a samaj: its area card, the pending-approval queue
 * (admins only) and the approved member list. Admins can approve or reject
 * pending registrations, add members and manage existing ones.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SamajMembersScreen(
    onBack: () -> Unit,
    onEditArea: () -> Unit = {},
    viewModel: SamajMembersViewModel = hiltViewModel()
) {
    // A fresh snapshot of the view model's state. Every branch below reads from it, so a change to
    // uiState recomposes the whole screen.
    val state = viewModel.uiState
    // Set only by the floating button, which is shown to admins only. It controls whether
    // AddMemberDialog is drawn.
    var showAdd by remember { mutableStateOf(false) }
    // The member whose manage dialog is open; null when none is.
    var managed by remember { mutableStateOf<com.rallavex.data.model.SamajMember?>(null) }
    // Remembered so that a snackbar already on screen survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on the message itself, so the effect restarts whenever it changes. showSnackbar
    // suspends until the snackbar is dismissed, and only then is clearInfo called. Clearing it
    // back to null lets the same text trigger again later. If a new message arrives while one is
    // showing, Compose cancels this coroutine, so clearInfo for the old one is skipped and the new
    // one is shown instead.
    LaunchedEffect(state.infoMessage) {
        state.infoMessage?.let {
            snackbarHostState.showSnackbar(it)
            viewModel.clearInfo()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(state.samaj?.name ?: stringResource(R.string.samaj_members_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        floatingActionButton = {
            if (state.isAdmin) {
                // Opens the add dialog. The view model is not touched until the dialog submits.
                FloatingActionButton(onClick = { showAdd = true }) {
                    Icon(Icons.Default.Add, contentDescription = stringResource(R.string.samaj_add_member))
                }
            }
        }
    ) { padding ->
        Box(modifier = Modifier.padding(padding).fillMaxSize()) {
            // The order of these cases matters. If isLoading and errorMessage are both set, the
            // loading view wins, and the list appears only when neither applies.
            when {
                state.isLoading -> LoadingView()
                // The retry action simply calls load() again. The error view stays until the state
                // changes.
                state.errorMessage != null -> ErrorView(state.errorMessage) { viewModel.load() }
                else -> LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The area card shows once the area is marked, or for
                    // admins, who can also mark or edit it.
                    state.samaj?.let { samaj ->
                        if (SamajArea.hasArea(samaj) || state.isAdmin) {
                            // A fixed key keeps the area card's item identity stable while the
                            // member lists change beneath it.
                            item(key = "area") {
                                SamajAreaCard(
                                    samaj, state.mosques, isAdmin = state.isAdmin,
                                    onEdit = onEditArea
                                )
                            }
                        }
                    }

                    // The pending section is shown only to admins and only when the queue is
                    // non-empty. Approve and reject send the user id, not the membership id used
                    // as the list key.
                    if (state.isAdmin && state.pending.isNotEmpty()) {
                        item { SectionHeader(stringResource(R.string.samaj_pending_members)) }
                        // Rows are keyed by membership id, so an approved or rejected row leaves
                        // without disturbing the other rows' item state.
                        items(state.pending, key = { it.id }) { member ->
                            PendingMemberRow(
                                member = member,
                                onApprove = { viewModel.approve(member.user.id) },
                                onReject = { viewModel.reject(member.user.id) }
                            )
                        }
                        // Extra gap between the pending block and the approved header; it appears
                        // only when the pending block does.
                        item { Spacer(modifier = Modifier.height(12.dp)) }
                    }

                    // The header includes the approved count. For example, three approved members
                    // render the section title followed by "(3)".
                    item { SectionHeader("${stringResource(R.string.samaj_members_section)} (${state.approved.size})") }

                    // Cards become clickable only for admins. A tap stores the member in managed,
                    // which opens ManageMemberSheet below the Scaffold.
                    items(state.approved, key = { it.id }) { member ->
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .then(if (state.isAdmin) Modifier.clickable { managed = member } else Modifier)
                        ) {
                            Row(
                                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Column(modifier = Modifier.weight(1f)) {
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        Text(member.user.name, fontWeight = FontWeight.SemiBold,
                                            style = MaterialTheme.typography.titleSmall)
                                        Spacer(modifier = Modifier.width(8.dp))
                                        // The chip only displays the role. Its click handler does
                                        // nothing, and roles are changed through the manage sheet.
                                        SuggestionChip(onClick = {}, label = { Text(roleLabel(member.role)) })
                                    }
                                    Text(
                                        buildString {
                                            append(member.user.phone)
                                            member.user.bloodGroup?.takeIf { it.isNotBlank() }?.let { append("  ·  $it") }
                                        },
                                        style = MaterialTheme.typography.bodySmall,
                                        color = MaterialTheme.colorScheme.onSurfaceVariant
                                    )
                                }
                                // The settings icon only signals that the card can be managed. The
                                // click target is the whole card.
                                if (state.isAdmin) {
                                    Icon(
                                        Icons.Default.Settings,
                                        contentDescription = stringResource(R.string.samaj_manage),
                                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // The dialog closes right after addMember is called, without waiting for the result. Success
    // or failure comes back through state, for example as infoMessage.
    if (showAdd) {
        AddMemberDialog(
            isWorking = state.isWorking,
            onDismiss = { showAdd = false },
            onSubmit = { name, phone, pin, role ->
                viewModel.addMember(name, phone, pin, role)
                showAdd = false
            }
        )
    }

    // Copied into a local val because a delegated var cannot be smart-cast. The callbacks also
    // capture this member, so they keep acting on the member that was tapped.
    val managedMember = managed
    if (managedMember != null) {
        // Each action calls the view model with the member's user id and then clears managed,
        // which removes the sheet and resets all of its inner state.
        ManageMemberSheet(
            member = managedMember,
            onDismiss = { managed = null },
            onChangeRole = { newRole ->
                viewModel.updateRole(managedMember.user.id, newRole)
                managed = null
            },
            onEditProfile = { name, address, bloodGroup ->
                viewModel.updateMemberProfile(managedMember.user.id, name, address, bloodGroup)
                managed = null
            },
            onResetPin = { newPin ->
                viewModel.resetPin(managedMember.user.id, newPin)
                managed = null
            },
            onRemove = {
                viewModel.removeMember(managedMember.user.id)
                managed = null
            }
        )
    }
}

/**
 * Form state lives inside this composable. Because the dialog leaves composition when showAdd
 * turns false, each opening starts with empty fields and the MEMBER role.
 */
@Composable
private fun AddMemberDialog(
    isWorking: Boolean,
    onDismiss: () -> Unit,
    onSubmit: (name: String, phone: String, pin: String, role: String) -> Unit
) {
    var name by remember { mutableStateOf("") }
    var phone by remember { mutableStateOf("") }
    var pin by remember { mutableStateOf("") }
    var role by remember { mutableStateOf("MEMBER") }

    // Submitting trims name and phone but not the PIN, which the input filter already limits to
    // digits.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = { onSubmit(name.trim(), phone.trim(), pin, role) },
                enabled = !isWorking && name.isNotBlank() && phone.isNotBlank() && pin.length == 4
            ) { Text("যোগ করুন") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("বাতিল") }
        },
        title = { Text("নতুন সদস্য যোগ করুন") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Name input. Only its blank check gates the confirm button.
                VoiceTextField(
                    value = name,
                    onValueChange = { name = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("নাম") }
                )
                // The phone keyboard is a hint only. The text is not validated beyond being
                // non-blank.
                VoiceTextField(
                    value = phone,
                    onValueChange = { phone = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("ফোন নম্বর") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
                )
                // An edit is accepted only if the whole new value is at most four digits. Typing a
                // fifth digit or pasting "12a4" is dropped entirely and the old value stays.
                // Confirm is enabled only at exactly four digits, and while isWorking is false.
                VoiceTextField(
                    value = pin,
                    onValueChange = { if (it.length <= 4 && it.all(Char::isDigit)) pin = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("পিন (৪ সংখ্যা)") },
                    supportingText = { Text("এই পিন দিয়ে সদস্য প্রথম লগইন করবে") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
                )
                // The role defaults to MEMBER until another chip is tapped.
                RolePicker(selected = role, onSelect = { role = it })
            }
        }
    )
}

/**
 * A stateless chip row. It highlights the chip whose code equals selected and leaves storing the
 * choice to the caller through onSelect.
 */
@Composable
private fun RolePicker(selected: String, onSelect: (String) -> Unit) {
    Column {
        Text(stringResource(R.string.samaj_role_label), style = MaterialTheme.typography.labelLarge)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            ROLES.forEach { role ->
                FilterChip(
                    selected = role == selected,
                    onClick = { onSelect(role) },
                    label = { Text(roleLabel(role)) }
                )
            }
        }
    }
}

/**
 * Admin dialog for managing a member. From a menu the admin picks one of:
 * change role, edit profile, reset PIN (a new 4-digit PIN), or remove the
 * member from the samaj.
 */
@Composable
private fun ManageMemberSheet(
    member: com.rallavex.data.model.SamajMember,
    onDismiss: () -> Unit,
    onChangeRole: (String) -> Unit,
    onEditProfile: (String, String, String) -> Unit,
    onResetPin: (String) -> Unit,
    onRemove: () -> Unit
) {
    // Selects which dialog is drawn. It starts as null, which shows the menu, and it is set only
    // by the menu items below.
    var action by remember { mutableStateOf<String?>(null) } // "role" | "pin" | "profile"; anything else shows the menu
    // Kept separate from action, so the removal confirmation is drawn over the menu instead of
    // replacing it.
    var confirmRemove by remember { mutableStateOf(false) }

    // Each branch owns its own remembered fields. Moving to another action drops them, and coming
    // back starts from the member's current values.
    when (action) {
        "role" -> {
            // Starts at the member's current role. Saving without picking another role still calls
            // onChangeRole with the same value.
            var newRole by remember { mutableStateOf(member.role) }
            androidx.compose.material3.AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    TextButton(onClick = { onChangeRole(newRole) }) { Text("সংরক্ষণ") }
                },
                dismissButton = {
                    TextButton(onClick = onDismiss) { Text("বাতিল") }
                },
                title = { Text(stringResource(R.string.samaj_change_role)) },
                text = { RolePicker(selected = newRole, onSelect = { newRole = it }) }
            )
        }
        "pin" -> {
            // The new PIN starts empty each time this branch is entered. Reset stays disabled
            // until four digits are present.
            var newPin by remember { mutableStateOf("") }
            androidx.compose.material3.AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    TextButton(onClick = { onResetPin(newPin) }, enabled = newPin.length == 4) { Text("রিসেট করুন") }
                },
                dismissButton = {
                    TextButton(onClick = onDismiss) { Text("বাতিল") }
                },
                title = { Text(stringResource(R.string.samaj_reset_pin)) },
                text = {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Uses the same four-digit filter as the add dialog. The text is also
                        // masked with PasswordVisualTransformation.
                        VoiceTextField(
                            value = newPin,
                            onValueChange = { if (it.length <= 4 && it.all(Char::isDigit)) newPin = it },
                            modifier = Modifier.fillMaxWidth(),
                            label = { Text("নতুন পিন (৪ সংখ্যা)") },
                            supportingText = { Text("সদস্য এই পিন দিয়ে লগইন করবে") },
                            visualTransformation = androidx.compose.ui.text.input.PasswordVisualTransformation(),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
                        )
                    }
                }
            )
        }
        "profile" -> {
            // Fields are pre-filled from the member's profile. A null address or blood group
            // becomes an empty string, so saving sends "" rather than null for it.
            var editName by remember { mutableStateOf(member.user.name) }
            var editAddress by remember { mutableStateOf(member.user.address ?: "") }
            var editBloodGroup by remember { mutableStateOf(member.user.bloodGroup ?: "") }
            // Save with a blank name does nothing and leaves the dialog open. No message is shown.
            androidx.compose.material3.AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    TextButton(
                        onClick = {
                            if (editName.isNotBlank()) onEditProfile(editName, editAddress, editBloodGroup)
                        }
                    ) { Text("সংরক্ষণ") }
                },
                dismissButton = {
                    TextButton(onClick = onDismiss) { Text("বাতিল") }
                },
                title = { Text(stringResource(R.string.samaj_edit_profile)) },
                text = {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Name input. A blank value blocks Save as described above.
                        VoiceTextField(
                            value = editName,
                            onValueChange = { editName = it },
                            modifier = Modifier.fillMaxWidth(),
                            label = { Text("নাম") }
                        )
                        // Address input. It can be saved empty.
                        VoiceTextField(
                            value = editAddress,
                            onValueChange = { editAddress = it },
                            modifier = Modifier.fillMaxWidth(),
                            label = { Text("ঠিকানা") }
                        )
                        // Blood group input. The text is passed through unchecked.
                        VoiceTextField(
                            value = editBloodGroup,
                            onValueChange = { editBloodGroup = it },
                            modifier = Modifier.fillMaxWidth(),
                            label = { Text("রক্তের গ্রুপ (যদি থাকে)") }
                        )
                    }
                }
            )
        }
        else -> {
            // The menu dialog has no confirm action, only a close button that dismisses the whole
            // sheet.
            androidx.compose.material3.AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {},
                dismissButton = {
                    TextButton(onClick = onDismiss) { Text("বন্ধ করুন") }
                },
                title = { Text(member.user.name) },
                text = {
                    Column {
                        // Setting action makes the next recomposition draw the role dialog in
                        // place of this menu.
                        ListItem(
                            leadingContent = { Icon(Icons.Default.Settings, contentDescription = null) },
                            headlineContent = { Text(stringResource(R.string.samaj_change_role)) },
                            modifier = Modifier.clickable { action = "role" }
                        )
                        // Opens the profile editor branch.
                        ListItem(
                            leadingContent = { Icon(Icons.Default.Edit, contentDescription = null) },
                            headlineContent = { Text(stringResource(R.string.samaj_edit_profile)) },
                            modifier = Modifier.clickable { action = "profile" }
                        )
                        // Opens the PIN reset branch.
                        ListItem(
                            leadingContent = { Icon(Icons.Default.Person, contentDescription = null) },
                            headlineContent = { Text(stringResource(R.string.samaj_reset_pin)) },
                            modifier = Modifier.clickable { action = "pin" }
                        )
                        // Only raises the confirmation flag. The menu stays underneath and action
                        // is unchanged.
                        ListItem(
                            leadingContent = { Icon(Icons.Default.Delete, contentDescription = null) },
                            headlineContent = { Text(stringResource(R.string.samaj_remove_member)) },
                            modifier = Modifier.clickable { confirmRemove = true }
                        )
                    }
                }
            )
        }
    }

    // Confirming calls onRemove, and the screen then clears managed, which closes both dialogs.
    // Cancel or an outside tap clears only the flag and returns to the menu.
    if (confirmRemove) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = { confirmRemove = false },
            confirmButton = {
                TextButton(onClick = onRemove) { Text("হ্যাঁ, সরান") }
            },
            dismissButton = {
                TextButton(onClick = { confirmRemove = false }) { Text("বাতিল") }
            },
            title = { Text("সদস্য সরাবেন?") },
            text = { Text(stringResource(R.string.samaj_remove_member_confirm, member.user.name)) }
        )
    }
}

/**
 * A card showing the name and phone with approve and reject buttons. Both call their callbacks
 * directly, with no confirmation step.
 */
@Composable
internal fun PendingMemberRow(
    member: com.rallavex.data.model.SamajMember,
    onApprove: () -> Unit,
    onReject: () -> Unit
) {
    // Full-width card for one pending registration.
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(member.user.name, fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium)
            Text(member.user.phone, style = MaterialTheme.typography.bodyMedium)
            Spacer(modifier = Modifier.height(8.dp))
            // The approve and reject buttons sit side by side.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = onApprove) { Text("অনুমোদন") }
                OutlinedButton(onClick = onReject) { Text("প্রত্যাখ্যান") }
            }
        }
    }
}

/**
 * Shows a map of the samaj area when one is marked, or an explanatory text when it is not. Admins
 * also get a button to open the area editor through onEdit, and its label depends on whether an
 * area exists.
 */
@Composable
internal fun SamajAreaCard(
    samaj: com.rallavex.data.model.Samaj,
    mosques: List<Mosque>,
    isAdmin: Boolean,
    onEdit: () -> Unit
) {
    // Full-width card; its content switches on whether an area is marked.
    Card(modifier = Modifier.fillMaxWidth()) {
        Column {
            if (SamajArea.hasArea(samaj)) {
                // Draws only this one samaj, together with the given mosques, at a fixed height of
                // 220 dp.
                SamajAreaMap(
                    samajList = listOf(samaj),
                    height = 220.dp,
                    mosques = mosques
                )
            } else {
                // Fallback text shown in place of the map when no area is marked.
                Text(
                    "সমাজের এলাকা এখনো ম্যাপে চিহ্নিত করা হয়নি। চিহ্নিত করলে নতুন সদস্যরা সহজে এই সমাজ খুঁজে পাবেন, আর এলাকার মসজিদ খোঁজা যাবে।",
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // The edit button is shown to admins only, and only admins see this card when no area
            // is marked.
            if (isAdmin) {
                TextButton(
                    onClick = onEdit,
                    modifier = Modifier.padding(horizontal = 8.dp)
                ) {
                    // The label is picked by the same hasArea check as the map above, so it
                    // matches what the card is showing.
                    Text(
                        if (SamajArea.hasArea(samaj)) "এলাকা পুনরায় চিহ্নিত করুন"
                        else "মানচিত্রে মার্ক করুন"
                    )
                }
            }
        }
    }
}
