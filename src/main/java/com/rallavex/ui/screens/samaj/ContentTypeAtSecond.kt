/*
 * Maps an index to the content type of the member at that position in items.
 */
package com.rallavex.ui.screens.samaj

import com.rallavex.data.model.SamajMember

private class ContentTypeAtSecond(
    private val contentType: (SamajMember) -> Any?,
    private val items: List<SamajMember>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
