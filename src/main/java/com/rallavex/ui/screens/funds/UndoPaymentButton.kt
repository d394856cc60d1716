/*
 * Composable lambda that draws an "Undo payment" text button in the theme's error color, only when
 * the state allows managing. A click asks the view model to undo the payment by its id and then
 * clears viewPaymentInfo, which closes whatever reads it.
 */
package com.rallavex.ui.screens.funds

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.rallavex.data.model.FundPayment
import com.rallavex.data.model.FundRow

internal class UndoPaymentButton(
    private val state: FundDetailUiState,
    private val viewModel: FundDetailViewModel,
    private val payment: FundPayment,
    private val viewPaymentInfo: MutableState<Triple<FundRow, String, FundPayment>?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The state is captured when the object is built, so this check uses that snapshot and not
        // later state.
        if (state.canManage) {
            TextButton(
                onClick = {
                    viewModel.undo(payment.id)
                    viewPaymentInfo.value = null
                },
                colors = ButtonDefaults.textButtonColors(
                    contentColor = MaterialTheme.colorScheme.error,
                ),
            ) {
                Text("Undo payment")
            }
        }
    }
}
