package com.rallavex.ui.screens.welfare

/** Default per-item lambda for the needy list: always returns null. */
internal object NeedyListItemsNullContentType : (Any?) -> Nothing? {
    /**
     * A single shared instance that ignores its argument for every item.
     */
    override fun invoke(item: Any?): Nothing? = null
}
