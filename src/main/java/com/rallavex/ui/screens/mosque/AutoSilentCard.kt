package com.rallavex.ui.screens.mosque

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * Prayer-time auto-silent: the switch, silence / restore right now, and the two system grants it
 * needs (Do Not Disturb access to change the ringer, exact alarms to fire on the minute).
 */
@Composable
fun AutoSilentCard(
    enabled: Boolean,
    dndGranted: Boolean,
    canScheduleExact: Boolean,
    onToggle: (Boolean) -> Unit,
    onSilenceNow: () -> Unit,
    onRestoreNow: () -> Unit,
    onGrantDnd: () -> Unit,
    onGrantExactAlarms: () -> Unit,
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The whole row toggles, so the label is as good a target as the switch.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .toggleable(value = enabled, onValueChange = onToggle, role = Role.Switch),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f)) {
                    Text("জামাতের সময় ফোন সাইলেন্ট", style = MaterialTheme.typography.titleSmall)
                    Text(
                        "প্রতি জামাতে ফোন নিজে থেকে সাইলেন্ট হবে, পরে আগের অবস্থায় ফিরবে",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                Switch(checked = enabled, onCheckedChange = null)
            }
            if (!dndGranted) {
                Text(
                    "ফোন সাইলেন্ট করতে \"বিরক্ত করবেন না\" (DND) অনুমতি দরকার",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.error,
                )
                TextButton(onClick = onGrantDnd) { Text("DND অনুমতি দিন") }
            }
            // Without it the alarms still fire, only possibly some minutes late.
            if (!canScheduleExact) {
                Text(
                    "ঠিক সময়ে অ্যালার্মের অনুমতি নেই — সাইলেন্ট কিছুটা দেরিতে হতে পারে",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.error,
                )
                TextButton(onClick = onGrantExactAlarms) { Text("অ্যালার্মের অনুমতি দিন") }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = onSilenceNow, modifier = Modifier.weight(1f)) { Text("এখনই সাইলেন্ট") }
                OutlinedButton(onClick = onRestoreNow, modifier = Modifier.weight(1f)) { Text("রিংগার ফেরান") }
            }
        }
    }
}
