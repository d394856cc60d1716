/*
 * Fills the row of the area card with a map icon, a 6dp gap, then a label. The label's wording
 * depends on whether the samaj already has an area.
 */
package com.rallavex.ui.screens.samaj

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Map
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.rallavex.data.model.Samaj
import com.rallavex.util.SamajArea

private class SamajAreaCardContent(
    private val samaj: Samaj
) {
    
    @Composable
    operator fun RowScope.invoke() {
        // The icon has no content description, so accessibility relies on the label that follows.
        Icon(
            Icons.Filled.Map,
            contentDescription = null
        )
        Spacer(Modifier.width(6.dp))
        // SamajArea.hasArea chooses between two fixed literal labels, which are written inline
        // instead of coming from string resources.
        Text(
            text = if (SamajArea.hasArea(samaj)) "এলাকা ঠিক করুন" else "ম্যাপে এলাকা চিহ্নিত করুন"
        )
    }
    
}
