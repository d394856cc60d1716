/*
 * Turns an index into the non-null key of the member stored at that index.
 */
package com.rallavex.ui.screens.samaj

import com.rallavex.data.model.SamajMember

private class ItemKeyAt(
    private val key: (SamajMember) -> Any,
    private val items: List<SamajMember>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
