package com.rallavex.ui.screens.home

// Maps a list index to the content type of the item at that index
class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Throws if the index is outside the item list, just like the key lookup.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
