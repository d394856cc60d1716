package com.rallavex.ui.screens.welfare

/**
 * Maps an item index to the content type of the item at that index — same
 * pattern as [NeedyListProgramItemContentType].
 */
internal class NeedyListItemContentType<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    /**
     * The index must lie within items. A null content type is passed through unchanged.
     */
    override fun invoke(i: Int): Any? = contentType(items[i])
}
