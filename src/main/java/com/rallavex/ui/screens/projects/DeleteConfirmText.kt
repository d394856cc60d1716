/*
 * Emits the project delete-confirmation string as Text, looked up with stringResource so the
 * wording follows the app's localized resources.
 */
package com.rallavex.ui.screens.projects

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

/**
 * Text label for the project delete confirmation.
 */
internal object DeleteConfirmText {
    @Composable operator fun invoke() {
        Text(stringResource(R.string.project_delete_confirm))
    }
}
