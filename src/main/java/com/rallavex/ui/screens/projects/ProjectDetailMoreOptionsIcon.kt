package com.rallavex.ui.screens.projects

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

/**
 * The icon carries a content description from a string resource, so screen readers announce it and
 * the label follows the device locale.
 */
internal object ProjectDetailMoreOptionsIcon {
    @Composable
    operator fun invoke() {
        Icon(
            Icons.Filled.MoreVert,
            stringResource(R.string.post_more_options),
        )
    }
}
