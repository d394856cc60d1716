package com.rallavex.ui.screens.projects

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Button label for a row-scoped slot; the text is hardcoded, not a resource.
 */
internal object ProjectDetailCancelButtonText {
    @Composable
    operator fun androidx.compose.foundation.layout.RowScope.invoke() {
        Text("বাতিল")
    }
}
