/*
 * Lists the samaj's funds and adds new ones, all from the view model's uiState. The state is shown
 * as one of loading, error, empty or the list, checked in that order. Tapping a card hands the
 * fund's id to onOpenFund. A floating button, shown only with canManage, opens a dialog whose
 * name, purpose and amount go to viewModel.createFund. The dialog closes right after that call.
 */
package com.rallavex.ui.screens.funds

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.rallavex.prayer.toBanglaDigits
import com.rallavex.ui.common.EmptyView
import com.rallavex.ui.common.ErrorView
import com.rallavex.ui.common.LoadingView
import com.rallavex.ui.common.VoiceTextField

/**
 * The samaj's monthly funds; a tap opens one. Those with the funds right get the create button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FundsScreen(
    onBack: () -> Unit,
    onOpenFund: (String) -> Unit,
    viewModel: FundsViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState
    // The create dialog's field state lives inside the if block below, so closing the dialog drops
    // what was typed and the next opening starts blank.
    var createOpen by remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletonsFundsScreen.titleText,
                navigationIcon = { IconButton(onClick = onBack, content = ComposableSingletonsFundsScreen.backIcon) },
            )
        },
        floatingActionButton = {
            if (state.canManage) {
                FloatingActionButton(onClick = { createOpen = true }, content = ComposableSingletonsFundsScreen.addIcon)
            }
        },
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            when {
                // Loading is checked first, so a reload hides funds that are already loaded until
                // it finishes. An error is shown before the empty check, so a failed load never
                // reads as "no funds".
                state.isLoading -> LoadingView()
                state.errorMessage != null -> ErrorView(state.errorMessage) { viewModel.load() }
                state.funds.isEmpty() -> EmptyView("কোনো তহবিল নেই")
                else -> LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Keys on the fund id so each card keeps its identity when the list changes;
                    // LazyColumn requires these keys to be unique.
                    items(state.funds, key = { it.id }) { fund ->
                        Card(modifier = Modifier.fillMaxWidth().clickable { onOpenFund(fund.id) }) {
                            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                                // The name is always shown; a null purpose simply leaves out the
                                // second line.
                                Text(fund.name, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                                fund.purpose?.let {
                                    Text(it, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                                }
                                // The amount is cut to a whole number before the digits are
                                // converted. For example, a monthlyAmount of 150.75 shows as
                                // ৳১৫০/মাস.
                                Text(
                                    "৳${toBanglaDigits(fund.monthlyAmount.toLong())}/মাস",
                                    style = MaterialTheme.typography.bodyMedium,
                                    color = MaterialTheme.colorScheme.primary,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    if (createOpen) {
        var name by remember { mutableStateOf("") }
        var purpose by remember { mutableStateOf("") }
        var amountText by remember { mutableStateOf("") }
        // Parsed again on each recomposition: "500" gives 500.0, while "" or "abc" give null, and
        // null keeps the create button disabled.
        val amount = amountText.toDoubleOrNull()
        // Confirming calls createFund, then closes the dialog; dismissing or cancelling only
        // closes it.
        AlertDialog(
            onDismissRequest = { createOpen = false },
            confirmButton = {
                // createFund needs a name and an amount; the repository drops a blank purpose.
                TextButton(
                    onClick = {
                        viewModel.createFund(name.trim(), purpose.trim(), amount ?: return@TextButton)
                        createOpen = false
                    },
                    enabled = name.isNotBlank() && amount != null,
                    content = ComposableSingletonsFundsScreen.createButtonText,
                )
            },
            dismissButton = { TextButton(onClick = { createOpen = false }, content = ComposableSingletonsFundsScreen.cancelButtonText) },
            title = ComposableSingletonsFundsScreen.newFundTitle,
            text = {
                Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    VoiceTextField(
                        value = name,
                        onValueChange = { name = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = ComposableSingletonsFundsScreen.nameFieldLabel,
                        singleLine = true,
                    )
                    VoiceTextField(
                        value = purpose,
                        onValueChange = { purpose = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = ComposableSingletonsFundsScreen.purposeFieldLabel,
                    )
                    // The number keyboard only suggests digits; any text can still be entered, so
                    // amount decides whether the input is valid.
                    VoiceTextField(
                        value = amountText,
                        onValueChange = { amountText = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = ComposableSingletonsFundsScreen.amountFieldLabel,
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    )
                }
            },
        )
    }
}
