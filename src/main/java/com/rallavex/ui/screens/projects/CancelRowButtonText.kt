/*
 * Emits the shared dialog cancel string; the RowScope receiver limits calls to a Row scope, such
 * as a Button's content lambda.
 */
package com.rallavex.ui.screens.projects

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

/**
 * Cancel label for a dialog button row.
 */
internal object CancelRowButtonText {
    @Composable operator fun RowScope.invoke() {
        Text(stringResource(R.string.dialog_cancel))
    }
}
