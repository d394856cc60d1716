package com.rallavex.ui.screens.profile

/** Maps a lazy list index to the key of the item at that index. */
class CommitteesKeyedItems(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Throws if index is outside items; index must be below the list size.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
