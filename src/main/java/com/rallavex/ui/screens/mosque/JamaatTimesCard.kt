package com.rallavex.ui.screens.mosque

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.rallavex.R
import com.rallavex.prayer.JamaatTime

/** Today's jamaat times in clock order (Friday shows Jumma), with the next one picked out. */
@Composable
fun JamaatTimesCard(times: List<JamaatTime>, next: JamaatTime?) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text("আজকের জামাতের সময়", style = MaterialTheme.typography.titleSmall)
            if (times.isEmpty()) {
                Text(
                    stringResource(R.string.mosque_missing_times_desc),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                return@Column
            }
            Text(
                next?.let { "পরবর্তী জামাত: ${it.prayer.bangla} ${it.display}" } ?: "আজকের সব জামাত শেষ",
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
            )
            times.forEach { time ->
                val isNext = time == next
                Row(Modifier.fillMaxWidth()) {
                    Text(
                        time.prayer.bangla,
                        modifier = Modifier.weight(1f),
                        fontWeight = if (isNext) FontWeight.Bold else FontWeight.Normal,
                    )
                    Text(time.display, fontWeight = if (isNext) FontWeight.Bold else FontWeight.Normal)
                }
            }
        }
    }
}
