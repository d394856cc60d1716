/*
 * Shows the blood-type icon tinted with the theme's error color. Unlike the close icons, it
 * carries a localized content description that accessibility services can announce.
 */
package com.rallavex.ui.screens.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bloodtype
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

@Composable
internal fun HomeFeedBloodIcon() {
    Icon(Icons.Filled.Bloodtype,
        contentDescription = stringResource(R.string.blood_title),
        tint = MaterialTheme.colorScheme.error)
}
