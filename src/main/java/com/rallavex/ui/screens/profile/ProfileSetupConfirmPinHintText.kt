/*
 * Shows the localized profile_setup_confirm_pin_hint string as plain Text, with no receiver,
 * parameters or modifier.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

@Composable
internal fun ProfileSetupConfirmPinHintText() {
    Text(stringResource(R.string.profile_setup_confirm_pin_hint))
}
