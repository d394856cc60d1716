/*
 * Wraps a group and the view model as a no-argument callback that deletes that group by id.
 */
package com.rallavex.ui.screens.qurbani

import com.rallavex.data.model.QurbaniGroup

internal class QurbaniDeleteGroupHandler(
    private val viewModel: QurbaniViewModel,
    private val group: QurbaniGroup,
) : Function0<Unit> {
    override fun invoke() {
        this.viewModel.deleteGroup(this.group.id)
    }
}
