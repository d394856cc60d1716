/*
 * Shows the localized profile_logout_confirm string as plain Text, styled by whatever text style
 * surrounds it.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

@Composable
internal fun ProfileLogoutConfirmText() {
    Text(stringResource(R.string.profile_logout_confirm))
}
