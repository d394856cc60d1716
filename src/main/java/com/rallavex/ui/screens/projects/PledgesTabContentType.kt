/*
 * Turns a per-pledge content-type lambda into a lookup by index that reads items at that position.
 */
package com.rallavex.ui.screens.projects

import com.rallavex.data.model.ChandaPledge

internal class PledgesTabContentType(
    private val contentType: (ChandaPledge) -> Any?,
    private val items: List<ChandaPledge>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
