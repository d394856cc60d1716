/*
 * Emits the pledge button string as Text; the output is identical to PledgeButtonText, which reads
 * the same resource.
 */
package com.rallavex.ui.screens.projects

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

/**
 * Text label for the pledge button.
 */
internal object PledgeButtonLabelText {
    @Composable operator fun invoke() {
        Text(stringResource(R.string.pledge_button))
    }
}
