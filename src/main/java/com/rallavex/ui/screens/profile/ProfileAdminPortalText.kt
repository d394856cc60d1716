/*
 * Composable slot that draws a fixed, hard-coded label in bold weight, not a string looked up from
 * app resources.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal val ProfileAdminPortalText: @Composable () -> Unit = {
    Text("\u0985\u09cd\u09af\u09be\u09aa \u0985\u09cd\u09af\u09be\u09a1\u09ae\u09bf\u09a8 \u09aa\u09cb\u09b0\u09cd\u099f\u09be\u09b2", fontWeight = FontWeight.Bold)
}
