/*
 * Draws the plus icon for a new post and uses the localized new-post string as its content
 * description for accessibility.
 */
package com.rallavex.ui.screens.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

@Composable
internal fun HomeFeedNewPostIcon() {
    Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.home_new_post))
}
