package com.rallavex.ui.screens.profile

/** Maps a lazy list index to the content type of the item at that index. */
class CommitteesContentTypeItems(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Index must be below the items size, as for key lookup.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
