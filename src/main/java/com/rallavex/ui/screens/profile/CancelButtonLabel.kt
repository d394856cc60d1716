/*
 * Supplies fixed Bengali text as a RowScope slot that fits button content lambdas.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

internal val CancelButtonLabel: @Composable RowScope.() -> Unit = { Text("বাতিল") }
