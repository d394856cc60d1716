/*
 * Turns a per-pledge key lambda into a lookup by index over the given pledge list.
 */
package com.rallavex.ui.screens.projects

import com.rallavex.data.model.ChandaPledge

internal class PledgesTabKey(
    private val key: (ChandaPledge) -> Any,
    private val items: List<ChandaPledge>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
