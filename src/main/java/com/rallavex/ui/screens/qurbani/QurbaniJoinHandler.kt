/*
 * Callback that joins the bound group through the view model with the share count passed in.
 */
package com.rallavex.ui.screens.qurbani

import com.rallavex.data.model.QurbaniGroup

internal class QurbaniJoinHandler(
    private val viewModel: QurbaniViewModel,
    private val group: QurbaniGroup,
) : Function1<Int, Unit> {
    override fun invoke(shareCount: Int) {
        this.viewModel.join(this.group.id, shareCount)
    }
}
