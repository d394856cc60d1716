/*
 * Emits the localized comment-delete caption in the theme's error color. The RowScope receiver
 * means it can only be called inside a Row-like scope.
 */
package com.rallavex.ui.screens.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

@Composable
internal fun RowScope.HomeFeedCommentDeleteText() {
    Text(stringResource(R.string.comment_delete), color = MaterialTheme.colorScheme.error)
}
