/*
 * Builds the Profile tab from ProfileViewModel: a scaffold filled by ProfileScreenContent, plus
 * the dialogs for editing the profile, adding an occupation, changing the PIN, help, about and
 * logout. Each dialog is driven by a MutableState flag created here and passed down, so the
 * content only raises a flag and this function shows the dialog. Each saving dialog lowers its
 * flag before calling the view model, and the view model's actionMessage returns as a snackbar
 * that is then cleared. The private dialogs keep their own typed text, which starts over each time
 * they open.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.rallavex.BuildConfig
import com.rallavex.R
import com.rallavex.data.model.User
import com.rallavex.ui.common.VoiceTextField

/**
 * The Profile tab: the user's own profile, blood-donor settings and occupations, the settings
 * entries (management ones by the user's rights), change PIN, help, about and logout.
 */
@Composable
fun ProfileScreen(
    onSamajMembers: () -> Unit,
    onAdminPortal: () -> Unit,
    onCommittees: () -> Unit,
    onFunds: () -> Unit,
    onQurbani: () -> Unit,
    onEvents: () -> Unit,
    onWelfare: () -> Unit,
    onModeration: () -> Unit,
    viewModel: ProfileViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState
    // Remembered so the same host, and any snackbar it is showing, survives recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    // The list items only raise these flags; the dialogs below are driven by them.
    val showEditDialog = remember { mutableStateOf(false) }
    val showAddOccupationDialog = remember { mutableStateOf(false) }
    val showChangePinDialog = remember { mutableStateOf(false) }
    val showHelpDialog = remember { mutableStateOf(false) }
    val showAboutDialog = remember { mutableStateOf(false) }
    val showLogoutConfirm = remember { mutableStateOf(false) }

    // Keyed on the message. Clearing it after the snackbar restarts the effect, which returns
    // early on null, and a new message triggers it again.
    LaunchedEffect(state.actionMessage) {
        val message = state.actionMessage ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(message)
        viewModel.clearActionMessage()
    }

    // ProfileScreenContent receives the state, the view model, the flags to raise and the
    // navigation callbacks, and the scaffold's padding is passed to what it returns.
    Scaffold(
        topBar = ProfileTopBar,
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        ProfileScreenContent(
            state = state,
            viewModel = viewModel,
            showEditDialog = showEditDialog,
            showAddOccupationDialog = showAddOccupationDialog,
            onOpenAdminPortal = onAdminPortal,
            onOpenCommittees = onCommittees,
            onOpenWelfare = onWelfare,
            onOpenModeration = onModeration,
            onOpenFunds = onFunds,
            onOpenQurbani = onQurbani,
            onOpenEvents = onEvents,
            onOpenSamajMembers = onSamajMembers,
            showChangePinDialog = showChangePinDialog,
            showHelpDialog = showHelpDialog,
            showAboutDialog = showAboutDialog,
            showLogoutConfirm = showLogoutConfirm,
        )(padding)
    }

    // The dialog closes first, then the values go to updateProfile as typed, without trimming.
    if (showEditDialog.value) {
        EditProfileDialog(
            user = state.user,
            onDismiss = { showEditDialog.value = false },
            onSave = { name, address, bloodGroup ->
                showEditDialog.value = false
                viewModel.updateProfile(name, address, bloodGroup)
            },
        )
    }
    // Occupation and note arrive already trimmed from the dialog, and the note may be empty.
    if (showAddOccupationDialog.value) {
        AddOccupationDialog(
            onDismiss = { showAddOccupationDialog.value = false },
            onSave = { occupation, note ->
                showAddOccupationDialog.value = false
                viewModel.addOccupation(occupation, note)
            },
        )
    }
    // This only receives a PIN that passed the dialog's length and match checks.
    if (showChangePinDialog.value) {
        ChangePinDialog(
            onDismiss = { showChangePinDialog.value = false },
            onSave = { pin ->
                showChangePinDialog.value = false
                viewModel.changePin(pin)
            },
        )
    }
    // The help text inserts the forgot_pin string resource instead of fixed words for that button
    // name.
    if (showHelpDialog.value) {
        AlertDialog(
            onDismissRequest = { showHelpDialog.value = false },
            title = { Text("সাহায্য") },
            text = {
                Text(
                    "কোনো সমস্যা হলে আপনার সমাজের অ্যাডমিনের সাথে যোগাযোগ করুন। পিন ভুলে গেলে লগইন পাতায় " +
                        "\"${stringResource(R.string.forgot_pin)}\" চেপে নতুন পিন দিন।",
                )
            },
            confirmButton = { TextButton(onClick = { showHelpDialog.value = false }) { DialogOkText() } },
        )
    }
    // The version comes from BuildConfig.VERSION_NAME, which is set at build time.
    if (showAboutDialog.value) {
        AlertDialog(
            onDismissRequest = { showAboutDialog.value = false },
            title = { Text("অ্যাপ সম্পর্কে") },
            text = {
                Text(
                    "${stringResource(R.string.app_name)} — সমাজের সদস্যদের জন্য।\n" +
                        "সংস্করণ ${BuildConfig.VERSION_NAME}",
                )
            },
            confirmButton = { TextButton(onClick = { showAboutDialog.value = false }) { DialogOkText() } },
        )
    }
    // Logout runs only from this confirm button, after the flag has been lowered; cancel and
    // outside taps only close the dialog.
    if (showLogoutConfirm.value) {
        AlertDialog(
            onDismissRequest = { showLogoutConfirm.value = false },
            title = { ProfileLogoutText() },
            text = { ProfileLogoutConfirmText() },
            confirmButton = {
                TextButton(onClick = {
                    showLogoutConfirm.value = false
                    viewModel.logout()
                }) { DialogOkText() }
            },
            dismissButton = { TextButton(onClick = { showLogoutConfirm.value = false }) { DialogCancelButtonText() } },
        )
    }
}

/** Name, address and blood group; a blank name is not saved. */
@Composable
private fun EditProfileDialog(
    user: User?,
    onDismiss: () -> Unit,
    onSave: (name: String, address: String, bloodGroup: String) -> Unit,
) {
    // Fields are seeded from the user once, when the dialog enters composition. Because remember
    // has no key, a user update while the dialog is open does not overwrite the typed text. A null
    // user starts all three fields empty.
    var name by remember { mutableStateOf(user?.name.orEmpty()) }
    var address by remember { mutableStateOf(user?.address.orEmpty()) }
    var bloodGroup by remember { mutableStateOf(user?.bloodGroup.orEmpty()) }
    // With a blank name, Save does nothing and the dialog stays open. Address and blood group may
    // be empty and are sent untrimmed.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.profile_edit)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                VoiceTextField(
                    value = name,
                    onValueChange = { name = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("নাম") },
                    singleLine = true,
                )
                VoiceTextField(
                    value = address,
                    onValueChange = { address = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.profile_address_hint)) },
                )
                VoiceTextField(
                    value = bloodGroup,
                    onValueChange = { bloodGroup = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.profile_blood_group_hint)) },
                    singleLine = true,
                )
            }
        },
        confirmButton = {
            TextButton(onClick = { if (name.isNotBlank()) onSave(name, address, bloodGroup) }) { DialogSaveText() }
        },
        dismissButton = { TextButton(onClick = onDismiss) { DialogCancelButtonText() } },
    )
}

/** An occupation with an optional note; the view model drops a blank occupation. */
@Composable
private fun AddOccupationDialog(onDismiss: () -> Unit, onSave: (occupation: String, note: String) -> Unit) {
    // Both fields start empty each time the dialog opens.
    var occupation by remember { mutableStateOf("") }
    var note by remember { mutableStateOf("") }
    // Save is always enabled and sends trimmed text, so an occupation of only spaces arrives as an
    // empty string.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.profile_occupations_add)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                VoiceTextField(
                    value = occupation,
                    onValueChange = { occupation = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("পেশার নাম") },
                    singleLine = true,
                )
                // The note field is optional and not limited to one line.
                VoiceTextField(
                    value = note,
                    onValueChange = { note = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { ProfileOccupationNoteHintText() },
                )
            }
        },
        confirmButton = { TextButton(onClick = { onSave(occupation.trim(), note.trim()) }) { DialogSaveText() } },
        dismissButton = { TextButton(onClick = onDismiss) { DialogCancelText() } },
    )
}

/** A new 4-digit PIN, typed twice; saving is possible only when both match. */
@Composable
private fun ChangePinDialog(onDismiss: () -> Unit, onSave: (String) -> Unit) {
    // Both entries start empty on each open and live only in this dialog.
    var pin by remember { mutableStateOf("") }
    var confirmPin by remember { mutableStateOf("") }
    // Save is enabled only for four characters that match: "1234" with "1234" enables it, while
    // "1234" with "1243", or "123" with "123", does not.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { ProfileChangePinText() },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // An edit is kept only if the result has at most four characters, all digits;
                // otherwise the old value stays. Typing a fifth digit or pasting "12a" is ignored.
                // Char.isDigit accepts any Unicode digit, so digits from other scripts pass too.
                VoiceTextField(
                    value = pin,
                    onValueChange = { if (it.length <= 4 && it.all(Char::isDigit)) pin = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { ProfileSetupPinHintText() },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true,
                )
                // The confirmation field applies the same filter, so both values stay comparable
                // character by character.
                VoiceTextField(
                    value = confirmPin,
                    onValueChange = { if (it.length <= 4 && it.all(Char::isDigit)) confirmPin = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { ProfileSetupConfirmPinHintText() },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true,
                )
            }
        },
        confirmButton = {
            TextButton(onClick = { onSave(pin) }, enabled = pin.length == 4 && pin == confirmPin) { DialogSaveText() }
        },
        dismissButton = { TextButton(onClick = onDismiss) { DialogCancelText() } },
    )
}
