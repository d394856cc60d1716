package com.rallavex.ui.screens.home

// Maps a list index to the key of the item at that index
class ItemKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * Throws if the index is outside the item list.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
