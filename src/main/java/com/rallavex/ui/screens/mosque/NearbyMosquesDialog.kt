/*
 * Shows the place search's results as a checklist and hands the ticked ones back for import. The
 * selection is kept as a list of place ids that starts empty for each new nearby list. Rows
 * already added appear ticked but locked. Rows outside the area only carry a warning line.
 */
package com.rallavex.ui.screens.mosque

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.rallavex.data.remote.NearbyMosque

/**
 * The place search's mosques to tick for import. Ones already added are marked and can't be
 * ticked again; ones outside the samaj area are marked but may still be chosen.
 */
@Composable
fun NearbyMosquesDialog(
    nearby: List<NearbyMosque>,
    addedPlaceIds: Set<String>,
    outside: Set<String>,
    onImport: (List<NearbyMosque>) -> Unit,
    onDismiss: () -> Unit,
) {
    // Keyed on nearby: a new search result starts with nothing ticked, while the same list keeps
    // its ticks across recompositions. Being a snapshot list, each add or remove recomposes the
    // dialog.
    val selected = remember(nearby) { mutableStateListOf<String>() }
    // The label object is created once for this selection list and reused on later recompositions.
    val label = remember(selected) { NearbyMosquesSelectedLabel(selected) }
    // Confirm filters nearby by the ticked ids, so the import keeps the search's order, and it
    // stays disabled until at least one is ticked. Dismissing imports nothing.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("কাছের মসজিদ") },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                nearby.forEach { place ->
                    val added = place.placeId in addedPlaceIds
                    // The whole row toggles, so tapping the name works too. Added rows show ticked
                    // even though their ids never enter selected, and enabled = false stops them
                    // from changing. Role.Checkbox presents the row as a checkbox to accessibility
                    // services.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .toggleable(
                                value = added || place.placeId in selected,
                                enabled = !added,
                                role = Role.Checkbox,
                                onValueChange = { on -> if (on) selected += place.placeId else selected -= place.placeId },
                            )
                            .padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // With no change handler the box only mirrors the row's value, so a tap is
                        // handled once, by the row.
                        Checkbox(checked = added || place.placeId in selected, onCheckedChange = null, enabled = !added)
                        Column(Modifier.padding(start = 8.dp)) {
                            Text(place.name, style = MaterialTheme.typography.bodyLarge)
                            place.address?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                            if (added) {
                                Text("আগেই যোগ করা আছে", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
                            }
                            // Being outside the area adds a label only; it does not affect whether
                            // the row can be ticked.
                            if (place.placeId in outside) {
                                Text("সমাজের এলাকার বাইরে", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.error)
                            }
                        }
                    }
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = { onImport(nearby.filter { it.placeId in selected }) },
                enabled = selected.isNotEmpty(),
            ) { with(label) { invoke() } }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("বন্ধ") }
        },
    )
}
