/*
 * Emits the localized post-content hint as plain Text, callable from any composable scope.
 */
package com.rallavex.ui.screens.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

@Composable
internal fun HomeFeedPostContentHintText() {
    Text(stringResource(R.string.post_content_hint))
}
