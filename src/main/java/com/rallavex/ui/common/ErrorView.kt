/*
 * Shows a load failure in the error colour with a retry button beneath it, both centred in all the
 * space given. The button only calls onRetry; running the load again and replacing this view is
 * left to the caller.
 */
package com.rallavex.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A failed load: the message and a button that runs the load again. */
@Composable
fun ErrorView(message: String, onRetry: () -> Unit) {
    // spacedBy with CenterVertically both puts 12 dp between the two items and centres the pair
    // vertically in the filled space.
    Column(
        Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            message,
            color = MaterialTheme.colorScheme.error,
            textAlign = TextAlign.Center,
        )
        Button(onClick = onRetry) { Text("আবার চেষ্টা করুন") }
    }
}
