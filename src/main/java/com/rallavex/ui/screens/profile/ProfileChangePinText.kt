/*
 * Shows the localized profile_change_pin string; it has no RowScope receiver, so it works in any
 * composable layout.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

@Composable
internal fun ProfileChangePinText() {
    Text(stringResource(R.string.profile_change_pin))
}
