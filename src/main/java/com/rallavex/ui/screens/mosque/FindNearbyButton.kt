/*
 * Shows a full-width outlined button that starts a nearby search. While the state reports a search
 * in progress, the button is disabled and a small spinner replaces the location icon. The text
 * label stays visible in both cases.
 */
package com.rallavex.ui.screens.mosque

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NearMe
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rallavex.R

@Composable
fun LazyItemScope.FindNearbyButton(
    state: MosqueUiState,
    onFindNearby: () -> Unit,
) {
    OutlinedButton(
        onClick = onFindNearby,
        enabled = !state.searchingNearby,
        modifier = Modifier.fillMaxWidth(),
    ) {
        if (state.searchingNearby) {
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                strokeWidth = 2.dp,
            )
        } else {
            // The icon needs no content description because the text label beside it already names
            // the action for screen readers.
            Icon(Icons.Filled.NearMe, contentDescription = null)
        }
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.mosque_find_nearby))
    }
}
