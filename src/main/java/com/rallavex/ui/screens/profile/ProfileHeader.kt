/*
 * Draws one row: a fixed avatar icon, the user's name, phone and optional address, and an edit
 * button that only calls onEdit.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.rallavex.data.model.User

/**
 * The user's name, phone and address, with the button that opens the edit dialog.
 */
@Composable
internal fun ProfileHeader(user: User?, onEdit: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, so it has no content description.
        Icon(
            Icons.Filled.AccountCircle,
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
        Spacer(Modifier.width(12.dp))
        // Weight 1f gives the text column all remaining width, which keeps the edit button at the
        // row's end even with short text.
        Column(Modifier.weight(1f)) {
            // A null user gives empty name and phone texts, so the row keeps its layout.
            Text(user?.name.orEmpty(), style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
            Text(user?.phone.orEmpty(), style = MaterialTheme.typography.bodyMedium)
            // The address line appears only when the user has an address.
            user?.address?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
        IconButton(onClick = onEdit) { ProfileEditIcon() }
    }
}
