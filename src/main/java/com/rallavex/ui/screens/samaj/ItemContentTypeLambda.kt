/*
 * Turns an index into the content type of the item at that index.
 */
package com.rallavex.ui.screens.samaj

internal class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
