/*
 * Emits the localized janaza title as plain Text, with no RowScope receiver required.
 */
package com.rallavex.ui.screens.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

@Composable
internal fun HomeFeedJanazaTitleText() {
    Text(stringResource(R.string.janaza_title))
}
