/*
 * Shows the localized profile_setup_pin_hint string as plain Text; it takes no receiver, so any
 * layout can host it.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

@Composable
internal fun ProfileSetupPinHintText() {
    Text(stringResource(R.string.profile_setup_pin_hint))
}
