/*
 * Shows a searchable people directory and, for admins only, a dialog for adding a person. The
 * screen reads everything from the view model's uiState: the query drives the search field, the
 * loading, error and people fields pick what fills the list area, and the add fields drive the
 * dialog. A submit goes to viewModel.addPerson, and the outcome comes back through addSuccess or
 * addError. A launched effect turns that outcome into a snackbar and then calls clearAddState, so
 * the same outcome is not shown again.
 */
package com.rallavex.ui.screens.people

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.rallavex.R
import com.rallavex.data.model.User
import com.rallavex.ui.common.EmptyView
import com.rallavex.ui.common.ErrorView
import com.rallavex.ui.common.LoadingView
import com.rallavex.ui.common.VoiceTextField

/**
 * The order of this list sets the order of the role chips, and "MEMBER" matches the dialog's
 * default selection.
 */
private val ROLES = listOf("MEMBER", "COMMITTEE", "ADMIN")

/**
 * Any role string other than the two named ones, including an unknown one, gets the ordinary
 * member label.
 */
fun roleLabel(role: String): String = when (role) {
    "ADMIN" -> "অ্যাডমিন"
    "COMMITTEE" -> "কমিটি সদস্য"
    else -> "সাধারণ সদস্য"
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PeopleDirectoryScreen(viewModel: PeopleDirectoryViewModel = hiltViewModel()) {
    val state = viewModel.uiState
    var showAddDialog by remember { mutableStateOf(false) }
    val snackbar = remember { SnackbarHostState() }
    // stringResource is a composable call and cannot run inside the effect's coroutine, so the
    // text is resolved here first.
    val successMsg = stringResource(R.string.people_add_success)

    // The effect restarts whenever addSuccess or addError changes. showSnackbar suspends until the
    // snackbar is dismissed or times out, so on success the dialog closes and the state clears
    // only after that. An error leaves the dialog open with its fields kept. Clearing resets both
    // keys, so a later result with the same value triggers the effect again.
    LaunchedEffect(state.addSuccess, state.addError) {
        when {
            state.addSuccess -> {
                snackbar.showSnackbar(successMsg)
                showAddDialog = false
                viewModel.clearAddState()
            }
            state.addError != null -> {
                snackbar.showSnackbar(state.addError)
                viewModel.clearAddState()
            }
        }
    }

    Scaffold(
        topBar = { TopAppBar(title = { Text(stringResource(R.string.people_title)) }) },
        snackbarHost = { SnackbarHost(snackbar) },
        floatingActionButton = {
            if (state.isAdmin) {
                // The button only opens the dialog. Nothing here stops a non-admin from calling
                // addPerson another way.
                FloatingActionButton(onClick = { showAddDialog = true }) {
                    Icon(Icons.Filled.PersonAdd, contentDescription = stringResource(R.string.people_add))
                }
            }
        },
    ) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize()) {
            // Each edit goes straight to onQueryChange, and whatever that triggers decides what
            // people shows.
            VoiceTextField(
                value = state.query,
                onValueChange = viewModel::onQueryChange,
                placeholder = { Text(stringResource(R.string.people_search)) },
                singleLine = true,
                leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            )
            Box(modifier = Modifier.fillMaxSize()) {
                // The checks run in order, so loading hides any old error, and an error hides an
                // empty list. Retry calls search rather than changing the query.
                when {
                    state.isLoading -> LoadingView()
                    state.errorMessage != null -> ErrorView(state.errorMessage, onRetry = viewModel::search)
                    state.people.isEmpty() -> EmptyView("কেউ পাওয়া যায়নি")
                    else -> LazyColumn {
                        // Person ids are used as item keys and must be unique, because LazyColumn
                        // rejects duplicate keys.
                        items(state.people, key = { it.id }) { person ->
                            PersonRow(person)
                        }
                    }
                }
            }
        }
    }

    if (showAddDialog) {
        // The dialog passes name first and phone second, and this lambda swaps them into
        // addPerson's order of phone then name.
        AddPersonDialog(
            isWorking = state.isAdding,
            onDismiss = { showAddDialog = false },
            onSubmit = { name, phone, address, bloodGroup, pin, role ->
                viewModel.addPerson(phone, name, address, bloodGroup, pin, role)
            },
        )
    }
}

@Composable
fun PersonRow(person: User) {
    // A person with no occupations gives an empty string. It becomes null below, so no stray
    // separator appears.
    val occupations = person.occupations.joinToString(", ") { it.occupation.name }
    // For example, occupations Farmer and Teacher with address X give "Farmer, Teacher • X". With
    // no occupations and a null address the supporting line is empty.
    ListItem(
        headlineContent = { Text(person.name) },
        supportingContent = {
            Text(
                listOfNotNull(
                    occupations.ifBlank { null },
                    person.address,
                ).joinToString(" • "),
            )
        },
        trailingContent = { Text(person.phone) },
    )
    // A divider follows every row, including the last one.
    HorizontalDivider()
}

@Composable
private fun AddPersonDialog(
    isWorking: Boolean,
    onDismiss: () -> Unit,
    onSubmit: (String?, String, String?, String?, String?, String) -> Unit,
) {
    // These values are remembered inside the dialog, which leaves composition when it closes, so
    // every opening starts with empty fields and the member role.
    var name by remember { mutableStateOf("") }
    var phone by remember { mutableStateOf("") }
    var address by remember { mutableStateOf("") }
    var bloodGroup by remember { mutableStateOf("") }
    var pin by remember { mutableStateOf("") }
    var role by remember { mutableStateOf("MEMBER") }

    // Dismissing from outside the dialog or with cancel just hides it. No add state is touched.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    onSubmit(
                        name.trim(),
                        phone.trim(),
                        address.trim(),
                        bloodGroup.trim(),
                        pin,
                        role,
                    )
                },
                enabled = !isWorking && phone.isNotBlank(),
            ) { Text(stringResource(R.string.people_add)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
        },
        title = { Text(stringResource(R.string.people_add)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Phone comes first because it is the only field that must be non-blank before the
                // confirm button enables. The button also stays disabled while an add is in
                // progress.
                VoiceTextField(
                    value = phone,
                    onValueChange = { phone = it },
                    label = { Text(stringResource(R.string.people_phone)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    modifier = Modifier.fillMaxWidth(),
                )
                VoiceTextField(
                    value = name,
                    onValueChange = { name = it },
                    label = { Text(stringResource(R.string.people_name)) },
                    modifier = Modifier.fillMaxWidth(),
                )
                VoiceTextField(
                    value = address,
                    onValueChange = { address = it },
                    label = { Text(stringResource(R.string.people_address)) },
                    modifier = Modifier.fillMaxWidth(),
                )
                VoiceTextField(
                    value = bloodGroup,
                    onValueChange = { bloodGroup = it },
                    label = { Text(stringResource(R.string.people_blood_group)) },
                    modifier = Modifier.fillMaxWidth(),
                )
                // The PIN is passed on without trimming, which is fine because the filter admits
                // only digits. An empty value is accepted, since it has length 0 and passes the
                // digit check, so clearing works. "12a" or "12345" is rejected and the previous
                // value stays.
                VoiceTextField(
                    value = pin,
                    // Accept only up to four digits
                    onValueChange = { if (it.length <= 4 && it.all(Char::isDigit)) pin = it },
                    label = { Text(stringResource(R.string.people_pin)) },
                    supportingText = { Text(stringResource(R.string.people_pin_hint)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    modifier = Modifier.fillMaxWidth(),
                )
                // The role picker is a row of filter chips that acts as a single choice, because a
                // click replaces role rather than toggling it.
                Column {
                    Text(
                        text = stringResource(R.string.people_role_hint),
                        style = MaterialTheme.typography.labelLarge,
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // One chip is built per entry in ROLES, and a chip is selected when its
                        // code equals the current role.
                        ROLES.forEach { r ->
                            FilterChip(
                                selected = role == r,
                                onClick = { role = r },
                                label = { Text(roleLabel(r)) },
                            )
                        }
                    }
                }
            }
        },
    )
}
