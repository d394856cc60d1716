/*
 * Shows the samaj committees held in the view model's uiState and lets managers change who sits on
 * them. The body picks one of four states in a fixed order: loading, full-screen error, empty, or
 * the committee list. Two remembered values drive the dialogs. A tapped delete icon stores a
 * member paired with its committee id, and the confirm dialog passes both to removeMember. A
 * tapped appoint button stores the committee, and AppointDialog returns the chosen user, role and
 * designation to appoint. An error is shown as a snackbar and then cleared only while a list is on
 * screen; otherwise it stays in state for the full-screen error view.
 */
package com.rallavex.ui.screens.profile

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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.rallavex.data.model.Committee
import com.rallavex.data.model.CommitteeMember
import com.rallavex.data.model.SamajMember
import com.rallavex.ui.common.ErrorView
import com.rallavex.ui.common.LoadingView
import com.rallavex.ui.common.VoiceTextField

/**
 * Lists the samaj's committees and lets managers appoint or remove members.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommitteesScreen(
    onBack: () -> Unit,
    viewModel: CommitteesViewModel = hiltViewModel()
) {
    val state = viewModel.uiState
    val snackbarHostState = remember { SnackbarHostState() }
    // Holds the committee whose appoint dialog is open; null means no dialog. plain remember keeps
    // it across recompositions but not across a configuration change.
    var appointing by remember { mutableStateOf<Committee?>(null) }
    // Confirm before removing a committee member.
    var memberToRemove by remember { mutableStateOf<Pair<CommitteeMember, String>?>(null) }

    // Keyed on the message, so the effect restarts whenever it changes. clearError resets it to
    // null, which lets the same text trigger a new snackbar next time. showSnackbar suspends until
    // the snackbar goes away, so the error is cleared only after it has been seen. When the list
    // is empty the error is left in place so the full-screen error view below can show it.
    LaunchedEffect(state.errorMessage) {
        // A failed background refresh must not wipe the on-screen committee list.
        val error = state.errorMessage
        if (error != null && state.committees.isNotEmpty()) {
            snackbarHostState.showSnackbar(error)
            viewModel.clearError()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("কমিটি উপদেষ্টা") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            // The branches are checked in order, and loading or an error takes over the screen
            // only when there is nothing to show. For example, with isLoading true and three
            // committees loaded, the first three branches fail and the list stays visible.
            when {
                state.isLoading && state.committees.isEmpty() -> LoadingView()
                // The retry reloads through the view model; the message stays on screen until the
                // state changes.
                state.errorMessage != null && state.committees.isEmpty() ->
                    ErrorView(state.errorMessage) { viewModel.load() }

                // Reached only when there are no committees, no loading and no error.
                state.committees.isEmpty() -> Column(
                    Modifier.fillMaxSize().padding(24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text("কোনো কমিটি নেই।", style = MaterialTheme.typography.bodyLarge)
                    // Only managers get the create button. It is disabled while isWorking is true,
                    // which blocks repeated taps during a request.
                    if (state.canManage) {
                        Spacer(Modifier.height(16.dp))
                        Button(
                            onClick = { viewModel.createDefaults() },
                            enabled = !state.isWorking
                        ) { Text("ডিফল্ট কমিটি তৈরি করুন") }
                    }
                }

                else -> LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Keying by committee id keeps each card's identity when the list is refreshed
                    // or reordered.
                    items(state.committees, key = { it.id }) { committee ->
                        CommitteeCard(
                            committee = committee,
                            canManage = state.canManage,
                            onDeleteMember = { member ->
                                memberToRemove = member to committee.id
                            },
                            onAppoint = { appointing = committee }
                        )
                    }
                }
            }
        }
    }

    // The committee id is captured with the member when the delete icon is tapped, so the dialog
    // still removes from the right committee even if the list changes while it is open.
    memberToRemove?.let { (member, committeeId) ->
        AlertDialog(
            onDismissRequest = { memberToRemove = null },
            title = { Text("সদস্য অপসারণ") },
            text = { Text("আপনি কি ${member.user.name} কে এই কমিটি থেকে সরাতে চান?") },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.removeMember(committeeId, member.user.id)
                    memberToRemove = null
                }) { Text("হ্যাঁ, সরান") }
            },
            dismissButton = {
                TextButton(onClick = { memberToRemove = null }) { Text("বাতিল") }
            }
        )
    }

    // appointing is cleared before appoint is called, so the dialog closes at once. The id comes
    // from the committee stored when its button was tapped.
    appointing?.let { committee ->
        AppointDialog(
            committee = committee,
            members = state.members,
            working = state.isWorking,
            onDismiss = { appointing = null },
            onAppoint = { userId, role, designation ->
                appointing = null
                viewModel.appoint(committee.id, userId, role, designation)
            }
        )
    }
}

/** The user role of an app-wide admin, whom a committee manager cannot remove. */
internal const val ROLE_SUPER_ADMIN = "SUPER_ADMIN"

/** The committee role as shown when a member has no title. */
internal fun committeeMemberRoleLabel(role: String): String = when (role) {
    "ADMIN" -> "অ্যাডমিন"
    else -> "সদস্য"
}

/**
 * Draws one committee as a card with its name, optional description and member rows. Deleting and
 * appointing are only reported upward through the callbacks; the screen owns the dialogs and the
 * view-model calls.
 */
@Composable
internal fun CommitteeCard(
    committee: Committee,
    canManage: Boolean,
    onDeleteMember: (CommitteeMember) -> Unit,
    onAppoint: () -> Unit
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                committee.name,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            // The extra spacing is added only when a description exists, so a card without one has
            // no gap.
            committee.description?.let {
                Spacer(Modifier.height(4.dp))
                Text(it, style = MaterialTheme.typography.bodyMedium)
            }

            Spacer(Modifier.height(12.dp))
            if (committee.members.isEmpty()) {
                Text("কোনো সদস্য নেই", style = MaterialTheme.typography.bodySmall)
            } else {
                // Members are drawn eagerly inside the card rather than lazily. The supporting
                // line uses the title when present; otherwise role "ADMIN" shows as অ্যাডমিন and
                // any other role as সদস্য.
                committee.members.forEach { member ->
                    ListItem(
                        headlineContent = { Text(member.user.name) },
                        supportingContent = { Text(member.title ?: committeeMemberRoleLabel(member.role)) },
                        trailingContent = {
                            if (canManage && member.user.role != ROLE_SUPER_ADMIN) {
                                // Only the member is passed up; the caller pairs it with this
                                // committee's id.
                                IconButton(onClick = { onDeleteMember(member) }) {
                                    Icon(Icons.Default.Delete, contentDescription = "সরাবে")
                                }
                            }
                        }
                    )
                    // A divider follows every member row, including the last one.
                    HorizontalDivider()
                }
            }

            // The appoint button is shown only to managers, matching the delete icons above.
            if (canManage) {
                Spacer(Modifier.height(12.dp))
                OutlinedButton(onClick = onAppoint, modifier = Modifier.fillMaxWidth()) {
                    Text("সদস্য নির্বাচন করুন")
                }
            }
        }
    }
}

/**
 * Pick a member, then assign their role (member/admin) and an optional
 * free-text designation (সম্পাদক, etc.).
 */
@Composable
private fun AppointDialog(
    committee: Committee,
    members: List<SamajMember>,
    working: Boolean,
    onDismiss: () -> Unit,
    onAppoint: (userId: String, role: String, designation: String?) -> Unit
) {
    // This state lives only while the dialog is in composition. Because the screen removes the
    // dialog when appointing becomes null, each opening starts with an empty search, no selection
    // and role MEMBER.
    var search by remember { mutableStateOf("") }
    var selected by remember { mutableStateOf<SamajMember?>(null) }
    var designation by remember { mutableStateOf("") }
    // These literal role strings are passed unchanged to onAppoint.
    var role by remember { mutableStateOf("MEMBER") }
    // The filter is recomputed only when the search text or the member list changes. Names match
    // ignoring case, and phones match as a plain substring. For example, "ra" matches the name
    // "Rahim", and a blank query such as "  " shows everyone.
    val filtered = remember(search, members) {
        if (search.isBlank()) {
            members
        } else {
            members.filter {
                it.user.name.contains(search, ignoreCase = true) ||
                    it.user.phone.contains(search)
            }
        }
    }
    // These chips only fill in the designation field; the user can still edit the text afterwards.
    val suggestionTitles = listOf("সভাপতি", "সহ-সভাপতি", "সম্পাদক", "কোষাধ্যক্ষ")
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("${committee.name} — সদস্য নিয\u09bcোগ") },
        text = {
            Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                VoiceTextField(
                    value = search,
                    onValueChange = { search = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("সদস্য খুঁজুন") },
                    singleLine = true
                )
                // The fixed 220dp height bounds the scrolling list inside the dialog column.
                LazyColumn(modifier = Modifier.fillMaxWidth().height(220.dp)) {
                    // Selection is compared by member id. A selected member stays selected even
                    // after the search filters them out of view, and confirming still uses them.
                    items(filtered, key = { it.id }) { member ->
                        ListItem(
                            headlineContent = { Text(member.user.name) },
                            trailingContent = { AppointDialogSelectedIcon(selected?.id == member.id) },
                            modifier = Modifier.clickable { selected = member }
                        )
                    }
                }
                VoiceTextField(
                    value = designation,
                    onValueChange = { designation = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("পদবী (ঐচ্ছিক)") },
                    singleLine = true
                )
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    suggestionTitles.forEach { suggestion ->
                        SuggestionChip(
                            onClick = { designation = suggestion },
                            label = { Text(suggestion) }
                        )
                    }
                }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    FilterChip(
                        selected = role == "MEMBER",
                        onClick = { role = "MEMBER" },
                        label = { Text("সদস্য") }
                    )
                    FilterChip(
                        selected = role == "ADMIN",
                        onClick = { role = "ADMIN" },
                        label = { Text("অ্যাডমিন") }
                    )
                }
                // The admin explanation appears only while the ADMIN chip is chosen.
                if (role == "ADMIN") {
                    Text(
                        "অ্যাডমিন এই কমিটির সব কাজ করতে পারবেন " +
                            "(যেমন মসজিদ কমিটি → নামাজের সময\u09bc বদলানো)।",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.primary
                    )
                }
            }
        },
        confirmButton = {
            TextButton(
                enabled = selected != null && !working,
                onClick = {
                    selected?.let {
                        // The designation is trimmed and a blank value becomes null. For example,
                        // "  সম্পাদক " is sent as "সম্পাদক", and "   " is sent as null. The button
                        // is enabled only when a member is selected and no request is running.
                        onAppoint(it.user.id, role, designation.trim().ifBlank { null })
                    }
                }
            ) { Text("সদস্য করুন") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("বাতিল") } }
    )
}
