/*
 * Shows a time as two read-only dropdown fields, hour then minute, whose local state is seeded
 * once from the incoming "HH:MM" string. Picking an hour enables the minute field, and every pick
 * sends a fresh string through the caller's callback once both parts exist. Digits shown on screen
 * go through toBanglaDigits, while the emitted string keeps ASCII digits.
 */
package com.rallavex.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rallavex.R
import com.rallavex.prayer.toBanglaDigits
import java.util.Locale

// 00, 05, 10, ..., 55 — minutes are picked in 5-minute steps.
internal val MINUTE_STEPS = (0..55 step 5).toList()

/**
 * A two-part time input: the hour (00–23) and minute (00–55) are chosen from
 * separate dropdown menus. Selections are emitted back as a `"HH:MM"` string via
 * [onValueChange] once **both** parts are set. Picking the hour auto-opens the
 * minute menu while no minute is chosen yet.
 *
 * @param value the current time as `"HH:MM"` (empty / null parts show placeholders).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HourMinuteField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on nothing, so only the first composition's value is split; later changes to value
    // from the caller do not reset hour or minute. Example: "07:30" splits to ["07", "30"], and ""
    // gives [""].
    val parts = remember { value.split(":") }
    // Non-numeric or out-of-range text becomes null, so "24:00" starts with no hour and the minute
    // field disabled.
    var hour: Int? by remember { mutableStateOf(parts.getOrNull(0)?.trim()?.toIntOrNull()?.takeIf { it in 0..23 }) }
    // Accepts any minute from 0 to 59, so "08:07" keeps 7 and shows it even though 7 is not one of
    // the menu steps.
    var minute: Int? by remember { mutableStateOf(parts.getOrNull(1)?.trim()?.toIntOrNull()?.takeIf { it in 0..59 }) }
    var hourExpanded by remember { mutableStateOf(false) }
    var minuteExpanded by remember { mutableStateOf(false) }

    // Callers pass the state just written in the same click, so the emitted string carries the new
    // pick. Changing the hour after a minute is set re-emits with the old minute.
    fun emitIfComplete(h: Int?, m: Int?) {
        // Zero-padded to two digits: hour 7 and minute 5 give "07:05", in ASCII digits whatever the
        // device's locale.
        if (h != null && m != null) onValueChange("%02d:%02d".format(Locale.US, h, m))
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Hour
        ExposedDropdownMenuBox(
            expanded = hourExpanded,
            onExpandedChange = { hourExpanded = it },
            modifier = Modifier.weight(1f),
        ) {
            // onValueChange is a no-op, so only the menu below changes the hour. A null hour shows
            // an empty string, which lets the placeholder appear.
            VoiceTextField(
                value = hour?.let { "%02d".format(it) }?.toBanglaDigits().orEmpty(),
                onValueChange = {},
                readOnly = true,
                label = { Text(stringResource(R.string.form_time_hour)) },
                placeholder = { Text(stringResource(R.string.form_hint_hour), fontSize = 11.sp) },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = hourExpanded) },
                modifier = Modifier
                    .fillMaxWidth()
                    .menuAnchor(),
            )
            // Lists 24 items, 00 to 23. A click closes this menu before the minute menu may be
            // opened.
            ExposedDropdownMenu(
                expanded = hourExpanded,
                onDismissRequest = { hourExpanded = false },
            ) {
                (0..23).forEach { h ->
                    DropdownMenuItem(
                        text = { Text("%02d".format(h).toBanglaDigits()) },
                        onClick = {
                            hourExpanded = false
                            hour = h
                            emitIfComplete(hour, minute)
                            if (minute == null) minuteExpanded = true
                        },
                    )
                }
            }
        }

        // Minute
        ExposedDropdownMenuBox(
            expanded = minuteExpanded,
            onExpandedChange = { if (hour != null) minuteExpanded = it },
            modifier = Modifier.weight(1f),
        ) {
            // Stays disabled, and the guard above keeps its menu closed, until an hour is set.
            // hour is never reset to null, so once enabled the field stays usable.
            VoiceTextField(
                value = minute?.let { "%02d".format(it) }?.toBanglaDigits().orEmpty(),
                onValueChange = {},
                readOnly = true,
                enabled = hour != null,
                label = { Text(stringResource(R.string.form_time_minute)) },
                placeholder = { Text(stringResource(R.string.form_hint_minute), fontSize = 11.sp) },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = minuteExpanded) },
                modifier = Modifier
                    .fillMaxWidth()
                    .menuAnchor(),
            )
            ExposedDropdownMenu(
                expanded = minuteExpanded,
                onDismissRequest = { minuteExpanded = false },
            ) {
                // Lists 12 items. Any minute menu that is open was opened only after an hour was
                // set, so each click here emits a complete time.
                MINUTE_STEPS.forEach { m ->
                    DropdownMenuItem(
                        text = { Text("%02d".format(m).toBanglaDigits()) },
                        onClick = {
                            minuteExpanded = false
                            minute = m
                            emitIfComplete(hour, minute)
                        },
                    )
                }
            }
        }
    }
}
