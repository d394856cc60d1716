/*
 * Emits the shared dialog cancel string inside a RowScope; its body matches CancelRowButtonText,
 * so both render identical text.
 */
package com.rallavex.ui.screens.projects

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

/** Cancel label inside a dialog's button row. */
internal object DialogCancelRowButtonText {
    @Composable operator fun RowScope.invoke() {
        Text(stringResource(R.string.dialog_cancel))
    }
}
