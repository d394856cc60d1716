/*
 * Draws a full-width logout button whose click only sets a flag owned by the caller. Nothing here
 * reads or resets that flag, so the caller must show the confirmation dialog while it is true and
 * clear it when the dialog closes.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// List item with the logout button; clicking only opens the confirmation dialog.
@Composable
internal fun LazyItemScope.ProfileLogoutItem(
    showLogoutConfirm: MutableState<Boolean>,
) {
    OutlinedButton(
        onClick = { showLogoutConfirm.value = true },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = MaterialTheme.colorScheme.error
        )
    ) {
        // The icon has no content description because the text label next to it already names the
        // action for accessibility services.
        Icon(
            Icons.AutoMirrored.Filled.Logout,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(Modifier.width(8.dp))
        Text(
            "লগ আউট",
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
