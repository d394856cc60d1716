/*
 * Click action that asks the view model to join the captured samaj by its id.
 */
package com.rallavex.ui.screens.samaj

import com.rallavex.data.model.Samaj

internal class JoinSamajAction(
    private val viewModel: SamajGateViewModel,
    private val samaj: Samaj,
) : () -> Unit {
    override fun invoke() = viewModel.joinSamaj(samaj.id)
}
