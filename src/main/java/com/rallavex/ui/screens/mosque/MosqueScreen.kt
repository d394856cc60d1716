/*
 * Runs the mosque screen from MosqueViewModel. It loads once on entry, re-reads permissions on
 * every resume, and turns each view-model message into a snackbar before clearing it. Loading,
 * error and content are exclusive states, and the content list is built from the selected mosque
 * and the user's right to manage. Two local values, creating and editing, drive a single edit
 * dialog for both new and existing mosques, while a non-empty nearby result from the view model
 * drives the import dialog. The nearby search asks for location access first unless the samaj has
 * its own area.
 */
package com.rallavex.ui.screens.mosque

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.rallavex.data.model.Mosque
import com.rallavex.ui.common.EmptyView
import com.rallavex.ui.common.ErrorView
import com.rallavex.ui.common.LoadingView

/**
 * The samaj's mosques: pick "my mosque", see its jamaat times and the next one, switch prayer-time
 * auto-silent, and (with the mosques right) add, edit or import mosques.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MosqueScreen(
    onBack: () -> Unit,
    viewModel: MosqueViewModel = hiltViewModel(),
) {
    // uiState is read afresh on each recomposition, and every branch below is decided from its
    // fields.
    val state = viewModel.uiState
    val context = LocalContext.current
    val snackbar = remember { SnackbarHostState() }
    // Holds the mosque whose edit dialog is open. It is handed to the top bar action, and a
    // non-null value opens the dialog as an edit of that mosque.
    val editing = remember { mutableStateOf<Mosque?>(null) }
    // Opens the same dialog with no mosque, which the save path treats as a new one.
    var creating by remember { mutableStateOf(false) }

    // Keyed on Unit, so load runs once each time the screen enters composition and not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.load() }
    // DND or exact-alarm access may have been granted in settings while the app was away.
    LifecycleResumeEffect(Unit) {
        viewModel.refreshPermissions()
        // The resume effect requires a pause-or-dispose block, and there is nothing to undo here.
        onPauseOrDispose {}
    }
    // Keyed on the message. showSnackbar suspends until the snackbar is gone, so clearMessage runs
    // only afterwards. Clearing changes the key and restarts the effect, which then finds null and
    // does nothing.
    LaunchedEffect(state.message) {
        state.message?.let {
            snackbar.showSnackbar(it)
            viewModel.clearMessage()
        }
    }

    // Without a samaj area the search is around the phone, which needs location access first.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { viewModel.findNearby() }
    // Either permission counts: with only coarse access granted, located is true and the search
    // runs at once. Otherwise both are requested, and the launcher callback above starts the
    // search whichever answer the user gives.
    val findNearby = {
        val located = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (state.samajHasArea || located) {
            viewModel.findNearby()
        } else {
            launcher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("মসজিদ ও জামাত") },
                navigationIcon = { MosqueBackButton(onBack) },
                actions = { MosqueEditAction(state, editing) },
            )
        },
        floatingActionButton = {
            if (state.canManage && !state.isLoading) {
                // Only managers see the add button, and it stays hidden while the screen is
                // loading.
                ExtendedFloatingActionButton(onClick = { creating = true }) {
                    Icon(Icons.Default.Add, contentDescription = null)
                    Spacer(Modifier.width(8.dp))
                    Text("মসজিদ যোগ করুন")
                }
            }
        },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        val mosque = state.selectedMosque
        // The order matters: loading hides any error, and an error hides the list.
        when {
            state.isLoading -> LoadingView()
            state.errorMessage != null -> ErrorView(state.errorMessage) { viewModel.load() }
            else -> LazyColumn(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize(),
                // The room at the bottom lets the last item scroll clear of the add button.
                contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 88.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // While a save runs, a progress bar sits above the other items without replacing
                // them.
                if (state.isSaving) item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
                // With no selected mosque, one placeholder item replaces the five mosque sections.
                if (mosque == null) {
                    item { EmptyView("এই সমাজে এখনো কোনো মসজিদ যোগ করা হয়নি") }
                } else {
                    item { MosquePickerItem(state, viewModel) }
                    item { JamaatTimesItem(state) }
                    item { AutoSilentItem(state, viewModel, context) }
                    item { MosqueInfoItem(mosque) }
                    item { MosqueMapItem(mosque) }
                }
                // Finding nearby mosques is for importing them, a right of the mosque managers.
                if (state.canManage) {
                    // This is shown even when the samaj has no mosque yet, so the first ones can
                    // be imported.
                    item { FindNearbyButton(state, onFindNearby = findNearby) }
                }
            }
        }
    }

    // The dialogs sit outside the Scaffold so they overlay it. A null editing value means create,
    // so saveMosque then receives a null id. Both dismiss and save reset both values, so the next
    // open starts clean.
    if (creating || editing.value != null) {
        val mosque = editing.value
        MosqueEditDialog(
            mosque = mosque,
            onDismiss = { creating = false; editing.value = null },
            onSave = { fields ->
                viewModel.saveMosque(mosque?.id, fields)
                creating = false
                editing.value = null
            },
        )
    }
    // An empty search says so in the snackbar; there is nothing to tick.
    state.nearby?.takeIf { it.isNotEmpty() }?.let { nearby ->
        NearbyMosquesDialog(
            nearby = nearby,
            addedPlaceIds = state.addedPlaceIds,
            outside = state.nearbyOutside,
            onImport = viewModel::importMosques,
            onDismiss = viewModel::closeNearby,
        )
    }
}
