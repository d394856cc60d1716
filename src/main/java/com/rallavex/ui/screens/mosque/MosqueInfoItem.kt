/*
 * Wraps the info card for the given mosque as a lazy-list row item.
 */
package com.rallavex.ui.screens.mosque

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.rallavex.data.model.Mosque

@Composable
internal fun LazyItemScope.MosqueInfoItem(
    mosque: Mosque,
) {
    MosqueInfoCard(mosque)
}
