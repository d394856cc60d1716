package com.rallavex.ui.screens.projects

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

internal object ProjectDetailNewTaskDialogTitle {
    /**
     * Taken from string resources, unlike the inline literal labels nearby.
     */
    @Composable
    operator fun invoke() = Text(stringResource(R.string.task_new))
}
