/*
 * Composable slot that draws the profile_my_samaj label, read with stringResource each time it
 * composes.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

internal val ProfileMySamajText: @Composable () -> Unit = {
    Text(stringResource(R.string.profile_my_samaj))
}
