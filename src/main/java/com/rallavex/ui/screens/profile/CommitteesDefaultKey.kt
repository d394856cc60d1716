package com.rallavex.ui.screens.profile

/** Default content type for the lazy list items: none. */
object CommitteesDefaultKey : (Any?) -> Nothing? {
    /**
     * Returning null gives all items one shared content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
