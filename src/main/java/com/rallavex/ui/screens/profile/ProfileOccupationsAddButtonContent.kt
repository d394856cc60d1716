/*
 * Fills a Row, such as button content, with an add icon, a small gap and the localized
 * profile_occupations_add label, placed left to right in that order.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rallavex.R

@Composable
internal fun RowScope.ProfileOccupationsAddButtonContent() {
    // The icon is fixed at 18dp and has no content description, leaving the neighbouring label to
    // carry the meaning.
    Icon(Icons.Filled.Add, null, Modifier.size(18.dp))
    // Leaves a 4dp horizontal gap between icon and label; it sets only width, so the spacer adds
    // no height to the row.
    Spacer(Modifier.width(4.dp))
    Text(stringResource(R.string.profile_occupations_add))
}
