/*
 * Renders the import button label with the count of selected items in Bangla digits. Because the
 * list is snapshot state, the label recomposes when items are added or removed.
 */
package com.rallavex.ui.screens.mosque

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.res.stringResource
import com.rallavex.R
import com.rallavex.prayer.toBanglaDigits

/** Import button label showing how many nearby mosques are selected. */
internal class NearbyMosquesSelectedLabel(
    private val selected: SnapshotStateList<String>,
) {
    /**
     * As a RowScope extension, it can be called only inside row content such as a button's.
     */
    @Composable
    operator fun RowScope.invoke() =
        Text(stringResource(R.string.mosque_import, selected.size.toBanglaDigits()))
}
