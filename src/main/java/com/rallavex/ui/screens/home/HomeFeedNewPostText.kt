/*
 * Emits the localized new-post caption, the same string the new-post icon uses as its description.
 */
package com.rallavex.ui.screens.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

@Composable
internal fun HomeFeedNewPostText() {
    Text(stringResource(R.string.home_new_post))
}
