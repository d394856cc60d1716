/*
 * Callback that passes a share id and a paid amount to the view model's setPaid.
 */
package com.rallavex.ui.screens.qurbani

internal class QurbaniSetPaidHandler(
    private val viewModel: QurbaniViewModel,
) : Function2<String, Double, Unit> {
    override fun invoke(shareId: String, amount: Double) {
        this.viewModel.setPaid(shareId, amount)
    }
}
