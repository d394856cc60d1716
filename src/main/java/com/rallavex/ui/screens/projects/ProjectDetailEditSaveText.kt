package com.rallavex.ui.screens.projects

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

internal object ProjectDetailEditSaveText {
    /**
     * The RowScope receiver restricts this save label to Row-scoped slots, such as button content.
     */
    @Composable
    operator fun RowScope.invoke() = Text(stringResource(R.string.dialog_save))
}
