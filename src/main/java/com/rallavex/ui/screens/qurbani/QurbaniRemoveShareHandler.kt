/*
 * Callback that removes the share with the given id through the view model.
 */
package com.rallavex.ui.screens.qurbani

internal class QurbaniRemoveShareHandler(
    private val viewModel: QurbaniViewModel,
) : Function1<String, Unit> {
    override fun invoke(shareId: String) {
        this.viewModel.removeShare(shareId)
    }
}
