/*
 * Callback that adds a share to the bound group through the view model, taking a nullable user id,
 * a name and a share count.
 */
package com.rallavex.ui.screens.qurbani

import com.rallavex.data.model.QurbaniGroup

internal class QurbaniShareAddHandler(
    private val viewModel: QurbaniViewModel,
    private val group: QurbaniGroup,
) : Function3<String?, String, Int, Unit> {
    override fun invoke(userId: String?, name: String, shareCount: Int) {
        this.viewModel.addShare(this.group.id, userId, name, shareCount)
    }
}
