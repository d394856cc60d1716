package com.rallavex.ui.screens.profile

/** Maps a lazy list index to the key of the item at that index. */
class AppointDialogKeyedItems(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Throws if index is outside items; the lazy list only asks for indices below its item count.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
