/*
 * Adapts a per-item content type function into an index-based one by looking each item up in
 * items.
 */
package com.rallavex.ui.screens.projects

import kotlin.jvm.internal.Lambda

class RolesItemContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Lambda<Any?>(
    arity = 1,
), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // An index outside items throws.
        return contentType.invoke(items.get(index))
    }
}
