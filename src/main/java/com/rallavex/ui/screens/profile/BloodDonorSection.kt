/*
 * Shows the user's blood group, last donation date and donor-listing switch in a card. The section
 * stores nothing: the switch value is derived from the user passed in, and both the switch and the
 * button only report to the caller.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.rallavex.R
import com.rallavex.data.model.User
import com.rallavex.prayer.toBanglaDigits

/**
 * Blood group, last donation and the donor listing switch. The switch speaks of being listed
 * (opt-in); the stored flag is the opposite, bloodDonorOptOut.
 */
@Composable
internal fun BloodDonorSection(
    user: User?,
    onOptInChange: (Boolean) -> Unit,
    onDonatedToday: () -> Unit,
) {
    Card(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.blood_title), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(4.dp))
            // With no user or no blood group, a dash is shown.
            Text("${stringResource(R.string.profile_blood_group_hint)}: ${user?.bloodGroup ?: "—"}")
            // lastDonatedAt is an ISO instant; its date part is enough here.
            user?.lastDonatedAt?.let { Text("শেষ রক্তদান: ${it.take(10).toBanglaDigits()}") }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("রক্তদাতা তালিকায় আমাকে দেখান", Modifier.weight(1f))
                // Checked unless the opt-out flag is true, so a null user or a null flag shows the
                // switch on. The callback receives the switch's new value, where true means
                // listed; turning that into the opt-out flag is up to the caller.
                Switch(checked = user?.bloodDonorOptOut != true, onCheckedChange = onOptInChange)
            }
            // Only reports the tap; no date is set here.
            OutlinedButton(onClick = onDonatedToday) { BloodDonatedTodayText() }
        }
    }
}
