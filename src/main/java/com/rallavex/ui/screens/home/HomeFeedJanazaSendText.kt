/*
 * Emits the localized janaza send caption as Text, callable only inside a RowScope such as a
 * button's content.
 */
package com.rallavex.ui.screens.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

@Composable
internal fun RowScope.HomeFeedJanazaSendText() {
    Text(stringResource(R.string.janaza_send))
}
