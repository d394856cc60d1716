package com.rallavex.ui.screens.projects

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

internal object ProjectDetailLedgerSaveText {
    @Composable
    operator fun androidx.compose.foundation.layout.RowScope.invoke() {
        // A row-scoped button label; the text comes from a resource, so it follows the locale.
        Text(stringResource(R.string.dialog_save))
    }
}
