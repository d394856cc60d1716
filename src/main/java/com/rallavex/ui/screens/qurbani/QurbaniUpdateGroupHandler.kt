/*
 * Callback that updates the bound group through the view model; all five fields are nullable and
 * are passed on unchanged in the same order.
 */
package com.rallavex.ui.screens.qurbani

import com.rallavex.data.model.QurbaniGroup

internal class QurbaniUpdateGroupHandler(
    private val viewModel: QurbaniViewModel,
    private val group: QurbaniGroup,
) : Function5<String?, Double?, Double?, Double?, String?, Unit> {
    override fun invoke(name: String?, animalPrice: Double?, butcherFee: Double?, otherCost: Double?, notes: String?) {
        this.viewModel.updateGroup(this.group.id, name, animalPrice, butcherFee, otherCost, notes)
    }
}
