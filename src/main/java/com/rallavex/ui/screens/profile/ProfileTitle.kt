/*
 * Composable slot that draws the profile title from string resources; ProfileTopBar passes it as
 * the title of its TopAppBar.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

internal val ProfileTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.profile_title))
}
