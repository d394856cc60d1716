package com.rallavex.ui.screens.welfare

// Default content type selector: every item yields null
object NullItemKey : (Any?) -> Nothing? {
    /**
     * Returning null for every item puts all items under one shared content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
