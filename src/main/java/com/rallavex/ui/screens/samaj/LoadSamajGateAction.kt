/*
 * Click action that calls the view model's load function.
 */
package com.rallavex.ui.screens.samaj

internal class LoadSamajGateAction(private val viewModel: SamajGateViewModel) : () -> Unit {
    override fun invoke() = viewModel.load()
}
