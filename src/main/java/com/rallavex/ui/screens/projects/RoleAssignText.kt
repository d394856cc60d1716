/*
 * Emits the role-assignment string as plain Text with default styling, resolved from resources for
 * the current locale.
 */
package com.rallavex.ui.screens.projects

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

/** Role-assignment label. */
internal object RoleAssignText {
    @Composable operator fun invoke() {
        Text(stringResource(R.string.role_assign))
    }
}
