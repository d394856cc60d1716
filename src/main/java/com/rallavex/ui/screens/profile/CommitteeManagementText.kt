/*
 * Shows a fixed Bengali label written into the code rather than looked up from string resources.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun CommitteeManagementText() {
    Text("কমিটি পরিচালনা")
}
