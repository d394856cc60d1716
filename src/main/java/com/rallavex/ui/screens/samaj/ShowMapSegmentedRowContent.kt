/*
 * Draws a pair of segmented buttons that switch between a list view and a map view. Both buttons
 * read and write one boolean state owned by the caller, where false selects the list button and
 * true selects the map button.
 */
package com.rallavex.ui.screens.samaj

import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun SingleChoiceSegmentedButtonRowScope.ShowMapSegmentedRowContent(
    showMap: MutableState<Boolean>,
) {
    SegmentedButton(
        selected = !showMap.value,
        onClick = remember { { showMap.value = false } },
        shape = SegmentedButtonDefaults.itemShape(0, 2),
        label = { Text("তালিকা") },
    )

    SegmentedButton(
        selected = showMap.value,
        onClick = remember { { showMap.value = true } },
        shape = SegmentedButtonDefaults.itemShape(1, 2),
        label = { Text("ম্যাপ") },
    )
}
