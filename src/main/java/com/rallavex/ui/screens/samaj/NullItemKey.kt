/*
 * Key function that returns null for every item it is given.
 */
package com.rallavex.ui.screens.samaj

private object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
