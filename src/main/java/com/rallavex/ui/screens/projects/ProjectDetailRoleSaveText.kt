package com.rallavex.ui.screens.projects

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

internal object ProjectDetailRoleSaveText {
    /**
     * The RowScope receiver makes this save label usable only where a Row scope exists.
     */
    @Composable
    operator fun RowScope.invoke() = Text(stringResource(R.string.dialog_save))
}
