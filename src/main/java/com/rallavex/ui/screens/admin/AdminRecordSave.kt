/*
 * Wraps the view model's save call as a no-argument callback object.
 */
package com.rallavex.ui.screens.admin

internal class AdminRecordSave(
    private val viewModel: AdminRecordViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.save()
    }
}
