/*
 * A function object that returns null for any argument.
 */
package com.rallavex.ui.screens.projects

private object LedgerNoKey : (Any?) -> Any? {
    override fun invoke(entry: Any?): Any? = null
}
