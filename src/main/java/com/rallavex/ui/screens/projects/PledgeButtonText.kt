/*
 * Looks up the pledge button string and shows it with default Text styling, taking its color from
 * the surrounding content color.
 */
package com.rallavex.ui.screens.projects

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

/**
 * Label for the pledge button.
 */
internal object PledgeButtonText {
    @Composable operator fun invoke() {
        Text(stringResource(R.string.pledge_button))
    }
}
