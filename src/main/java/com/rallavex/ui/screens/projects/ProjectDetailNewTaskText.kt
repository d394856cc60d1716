package com.rallavex.ui.screens.projects

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

/**
 * The label comes from a string resource, so it follows the app's locale.
 */
internal object ProjectDetailNewTaskText {
    @Composable
    operator fun invoke() {
        Text(stringResource(R.string.task_new))
    }
}
