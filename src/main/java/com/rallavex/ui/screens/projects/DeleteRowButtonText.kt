/*
 * Emits the project delete string in the theme error color; the RowScope receiver limits calls to
 * a Row, such as button content.
 */
package com.rallavex.ui.screens.projects

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

internal object DeleteRowButtonText {
    @Composable operator fun RowScope.invoke() {
        Text(stringResource(R.string.project_delete), color = MaterialTheme.colorScheme.error)
    }
}
