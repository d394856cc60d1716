/*
 * Composable slot that draws the change-PIN label, read with stringResource each time it composes.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

internal val ProfileChangePinEntryText: @Composable () -> Unit = {
    Text(stringResource(R.string.profile_change_pin))
}
