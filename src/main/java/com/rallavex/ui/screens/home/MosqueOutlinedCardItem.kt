/*
 * Draws a tappable, full-width outlined card telling the user that mosque prayer times are
 * missing; a tap anywhere on the card calls onOpenMosque. Inside, one row holds a primary-tinted
 * mosque icon, a title with a muted description under it, and a trailing arrow.
 */
package com.rallavex.ui.screens.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Mosque
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rallavex.R

@Composable
internal fun LazyItemScope.MosqueOutlinedCardItem(
    onOpenMosque: () -> Unit,
) {
    OutlinedCard(
        onClick = onOpenMosque,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both icons are decorative and get a null contentDescription, so screen readers
            // announce only the two texts.
            Icon(
                Icons.Default.Mosque,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
            )
            // weight(1f) gives the text column all the width left after the two icons, so long
            // text wraps instead of pushing the arrow off the card.
            Column(
                modifier = Modifier.padding(start = 12.dp).weight(1f),
            ) {
                Text(
                    text = stringResource(R.string.mosque_missing_times_title),
                    style = MaterialTheme.typography.titleSmall,
                )
                Text(
                    text = stringResource(R.string.mosque_missing_times_desc),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            // The auto-mirrored arrow flips direction in right-to-left layouts.
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
        }
    }
}
