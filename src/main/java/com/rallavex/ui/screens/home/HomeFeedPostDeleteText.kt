/*
 * Emits the localized post-delete caption in the theme's error color, matching the comment-delete
 * caption. It is callable only inside a RowScope.
 */
package com.rallavex.ui.screens.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

@Composable
internal fun RowScope.HomeFeedPostDeleteText() {
    Text(stringResource(R.string.post_delete), color = MaterialTheme.colorScheme.error)
}
