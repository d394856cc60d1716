package com.rallavex.ui.screens.profile

/** Maps a lazy list index to the content type of the item at that index. */
class AppointDialogContentTypeItems(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Same bounds rule as the key lookup: index must be below the items size.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
