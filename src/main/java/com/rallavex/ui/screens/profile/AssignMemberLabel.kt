/*
 * Supplies fixed Bengali text as a RowScope slot, the shape Material 3 button content expects.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val AssignMemberLabel: @Composable RowScope.() -> Unit = { Text("নিয়োগ দিন") }
