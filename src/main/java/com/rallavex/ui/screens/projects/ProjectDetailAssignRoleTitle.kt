package com.rallavex.ui.screens.projects

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

internal object ProjectDetailAssignRoleTitle {
    /**
     * The resource-backed label is looked up on every composition, using the current locale.
     */
    @Composable
    operator fun invoke() = Text(stringResource(R.string.role_assign))
}
