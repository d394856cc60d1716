/*
 * Uses the project delete string in the default text color and, unlike DeleteRowButtonText, needs
 * no RowScope.
 */
package com.rallavex.ui.screens.projects

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

/**
 * Text label for deleting a project.
 */
internal object DeleteText {
    @Composable operator fun invoke() {
        Text(stringResource(R.string.project_delete))
    }
}
