/*
 * Turns a per-item contentType function into an index-based one over items.
 */
package com.rallavex.ui.screens.events

import androidx.compose.foundation.lazy.LazyListScope

internal fun LazyListScope.ItemContentTypeAt(
    contentType: (Any?) -> Any?,
    items: List<Any?>
): (Int) -> Any? = { index -> contentType(items[index]) }
