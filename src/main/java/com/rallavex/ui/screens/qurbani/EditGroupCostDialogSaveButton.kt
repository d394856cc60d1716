/*
 * Save button for a cost form. On click it reads the five text states, parses the three amounts
 * and passes them to onSubmit with the trimmed label and notes.
 */
package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class EditGroupCostDialogSaveButton(private val onSubmit: (label: String, price: Double, butcherCost: Double, otherCost: Double, notes: String?) -> Unit, private val label: MutableState<String>, private val priceText: MutableState<String>, private val butcherText: MutableState<String>, private val otherText: MutableState<String>, private val notes: MutableState<String>) {
    @Composable
    operator fun invoke() {
        // Empty or unparseable amount text becomes 0.0, so "12a" submits a price of 0.0. Notes
        // that are blank after trimming are sent as null, not an empty string. There is no enabled
        // check, so an empty label is submitted as "".
        val confirmAction =  {
            val label = this.label.value.trim()
            val price = priceText.value.toDoubleOrNull() ?: 0.0
            val butcherCost = butcherText.value.toDoubleOrNull() ?: 0.0
            val otherCost = otherText.value.toDoubleOrNull() ?: 0.0
            val notes = this.notes.value.trim()
            val result = if (notes.isBlank()) null else notes
            onSubmit(label, price, butcherCost, otherCost, result)
        }
        TextButton(onClick = confirmAction) {
            Text(text = "সংরক্ষণ")
        }
    }
}
