package com.rallavex.ui.screens.mosque

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rallavex.R
import com.rallavex.data.model.Mosque
import com.rallavex.prayer.Prayer
import com.rallavex.ui.common.HourMinuteField
import com.rallavex.ui.common.VoiceTextField

/**
 * Creates a mosque ([mosque] null) or edits one: name, address and the jamaat times. [onSave]
 * gets the fields under the Mosque JSON names, times as "HH:mm".
 */
@Composable
fun MosqueEditDialog(
    mosque: Mosque?,
    onDismiss: () -> Unit,
    onSave: (Map<String, String>) -> Unit,
) {
    var name by remember { mutableStateOf(mosque?.name.orEmpty()) }
    var address by remember { mutableStateOf(mosque?.address.orEmpty()) }
    val times = remember {
        mutableStateMapOf(
            "fajrJamaat" to mosque?.fajrJamaat.orEmpty(),
            "dhuhrJamaat" to mosque?.dhuhrJamaat.orEmpty(),
            "asrJamaat" to mosque?.asrJamaat.orEmpty(),
            "maghribJamaat" to mosque?.maghribJamaat.orEmpty(),
            "ishaJamaat" to mosque?.ishaJamaat.orEmpty(),
            "jummaJamaat" to mosque?.jummaJamaat.orEmpty(),
        )
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(if (mosque == null) "নতুন মসজিদ" else "মসজিদ সম্পাদনা") },
        text = {
            Column(
                Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                VoiceTextField(
                    value = name,
                    onValueChange = { name = it },
                    label = { Text("মসজিদের নাম") },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                VoiceTextField(
                    value = address,
                    onValueChange = { address = it },
                    label = { Text("ঠিকানা") },
                    modifier = Modifier.fillMaxWidth(),
                )
                Text("জামাতের সময় (২৪ ঘণ্টা)", style = MaterialTheme.typography.titleSmall)
                listOf(
                    Prayer.FAJR to "fajrJamaat",
                    Prayer.DHUHR to "dhuhrJamaat",
                    Prayer.ASR to "asrJamaat",
                    Prayer.MAGHRIB to "maghribJamaat",
                    Prayer.ISHA to "ishaJamaat",
                    Prayer.JUMMA to "jummaJamaat",
                ).forEach { (prayer, key) ->
                    Text(prayer.bangla, style = MaterialTheme.typography.bodyMedium)
                    HourMinuteField(
                        value = times.getValue(key),
                        onValueChange = { times[key] = it },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = { onSave(mapOf("name" to name, "address" to address) + times) },
                enabled = name.isNotBlank(),
            ) { Text(stringResource(R.string.dialog_save)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.dialog_cancel)) }
        },
    )
}
