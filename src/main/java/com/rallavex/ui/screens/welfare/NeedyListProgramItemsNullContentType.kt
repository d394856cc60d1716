package com.rallavex.ui.screens.welfare

/** Default per-item lambda for the program list: always returns null. */
internal object NeedyListProgramItemsNullContentType : (Any?) -> Nothing? {
    /**
     * A single shared instance that ignores its argument for every item.
     */
    override fun invoke(item: Any?): Nothing? = null
}
