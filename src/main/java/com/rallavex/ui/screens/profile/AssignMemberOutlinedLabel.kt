/*
 * Supplies fixed Bengali text as a RowScope slot, matching the content parameter of Material 3
 * buttons.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val AssignMemberOutlinedLabel: @Composable RowScope.() -> Unit = { Text("সদস্য নিয়োগ দিন") }
