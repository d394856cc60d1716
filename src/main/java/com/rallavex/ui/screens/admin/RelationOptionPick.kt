/*
 * Binds one option to the pick callback, so invoking it passes that option to onPick.
 */
package com.rallavex.ui.screens.admin

import com.rallavex.data.model.AdminOption

internal class RelationOptionPick(
    private val onPick: (AdminOption) -> Unit,
    private val option: AdminOption
) : Function0<Unit> {
    override fun invoke() {
        onPick(option)
    }
}
