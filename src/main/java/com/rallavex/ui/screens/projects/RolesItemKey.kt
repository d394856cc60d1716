/*
 * Adapts a per-item key function into an index-based one that looks up items[index] and passes it
 * on.
 */
package com.rallavex.ui.screens.projects

import kotlin.jvm.internal.Lambda

class RolesItemKey(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Lambda<Any?>(
    arity = 1,
), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key.invoke(items.get(index))
    }
}
