package com.rallavex.ui.screens.projects

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

internal object ProjectDetailTaskSaveText {
    /**
     * The RowScope receiver means callers must provide a Row scope, as button content does.
     */
    @Composable
    operator fun RowScope.invoke() = Text(stringResource(R.string.dialog_save))
}
