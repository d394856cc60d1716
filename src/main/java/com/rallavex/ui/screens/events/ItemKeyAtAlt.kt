package com.rallavex.ui.screens.events

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Maps a list index to the key of the element at that index.
 */
private fun LazyListScope.ItemKeyAt(
    key: (Any?) -> Any?,
    items: List<Any?>
): (Int) -> Any? = { index -> key(items[index]) }
