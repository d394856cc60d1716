/*
 * Builds the body of the distribution progress card. It shows a bold count of households that
 * received relief out of all households, and a full-width bar with the same ratio.
 */
package com.rallavex.ui.screens.welfare

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.rallavex.prayer.toBanglaDigits

@Composable
internal fun ColumnScope.ProgressCardContent(state: ReliefProgramUiState) {
    val total: Int = state.households.size
    // received comes from the state's own count rather than from scanning households here.
    val received: Int = state.receivedCount
    // Checking total first avoids dividing by zero on an empty list. For example, 3 received out
    // of 12 gives 0.25, and no households gives 0.
    val progress: Float = if (total > 0) received.toFloat() / total.toFloat() else 0.0f
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Both counts pass through toBanglaDigits before they are joined to the fixed label.
        Text(
            text = "${received.toBanglaDigits()}/${total.toBanglaDigits()} পরিবার পেয়েছে",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onPrimaryContainer
        )
        // The indicator reads the precomputed ratio through a lambda and spans the card's width at
        // 8 dp tall.
        LinearProgressIndicator(
            progress = { progress },
            modifier = Modifier.fillMaxWidth().height(8.dp)
        )
    }
}
