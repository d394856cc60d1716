/*
 * Fills a row with the new-post submit content: a small progress spinner while a post is being
 * sent, and the submit label otherwise.
 */
package com.rallavex.ui.screens.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rallavex.R

@Composable
fun RowScope.NewPostSubmitContent(isPosting: Boolean) {
    // The isPosting flag picks exactly one child, so the spinner takes the label's place in the
    // same row.
    if (isPosting) {
        CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
    } else {
        Text(stringResource(R.string.post_submit))
    }
}
