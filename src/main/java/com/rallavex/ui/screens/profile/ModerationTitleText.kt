/*
 * Shows the localized moderation_title string as plain text; it takes no receiver, so any layout
 * can host it.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

@Composable
internal fun ModerationTitleText() {
    Text(stringResource(R.string.moderation_title))
}
