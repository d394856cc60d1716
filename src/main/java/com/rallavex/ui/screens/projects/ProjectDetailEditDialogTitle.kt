package com.rallavex.ui.screens.projects

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

internal object ProjectDetailEditDialogTitle {
    @Composable
    operator fun invoke() = Text(stringResource(R.string.project_edit))
}
