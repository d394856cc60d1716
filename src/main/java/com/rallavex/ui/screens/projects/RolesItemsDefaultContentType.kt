/*
 * Content type function that maps every item to null, whatever is passed in.
 */
package com.rallavex.ui.screens.projects

import kotlin.jvm.internal.Lambda

object RolesItemsDefaultContentType : Lambda<Nothing?>(
    arity = 1,
), Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
