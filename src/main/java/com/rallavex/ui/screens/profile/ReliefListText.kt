/*
 * Shows a fixed Bengali label written into the code, bypassing string resources and their
 * localization.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun ReliefListText() {
    Text("দুস্থ তালিকা ও ত্রাণ")
}
