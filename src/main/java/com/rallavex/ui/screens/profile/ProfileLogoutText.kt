/*
 * Shows the localized profile_logout string; it takes no receiver, so any composable may host it.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

@Composable
internal fun ProfileLogoutText() {
    Text(stringResource(R.string.profile_logout))
}
