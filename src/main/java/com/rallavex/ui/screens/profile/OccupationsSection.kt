/*
 * Lists the user's occupations, with an optional note under each, below a heading. The heading's
 * add button only calls onAdd, and the caller owns the dialog.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.rallavex.data.model.User

/**
 * The user's occupations with their notes, and the button that opens the add dialog.
 */
@Composable
internal fun OccupationsSection(user: User?, onAdd: () -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                "পেশা",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.weight(1f),
            )
            TextButton(onClick = onAdd) { ProfileOccupationsAddButtonContent() }
        }
        // A null user and a null list are both treated as an empty list.
        val occupations = user?.occupations.orEmpty()
        // On an empty list the placeholder shows, and the loop below draws nothing.
        if (occupations.isEmpty()) {
            Text("কোনো পেশা যোগ করা হয়নি", style = MaterialTheme.typography.bodySmall)
        }
        // A null note makes supportingContent null, so that ListItem has no second line.
        occupations.forEach { item ->
            ListItem(
                headlineContent = { Text(item.occupation.name) },
                supportingContent = item.note?.let { note -> { Text(note) } },
            )
        }
    }
}
