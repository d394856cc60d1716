/*
 * Renders a Compose alert dialog that shows a receipt's details, or a spinner or error message in
 * their place, and offers two share actions once a receipt is loaded. Both share buttons call the
 * local shareReceipt helper, which renders the receipt on a background dispatcher and then shares
 * the resulting file. The isSharing state blocks a second share and disables both buttons until
 * the first share finishes. ReceiptRow lays out each labelled field of the body.
 */
package com.rallavex.ui.screens.receipt

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.rallavex.data.model.Receipt
import com.rallavex.prayer.toBanglaDigits
import com.rallavex.ui.screens.admin.isoToLocal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows a single donation receipt (রশিদ নং + amount + donor + purpose + date +
 * recorded-by) with actions to share it as an image rendered by `ReceiptRenderer`.
 *
 * While `isLoading` is set a spinner is shown; a non-null `error` is shown as a
 * message instead of the receipt.
 */
@Composable
fun ReceiptDialog(
    receipt: Receipt?,
    isLoading: Boolean,
    error: String?,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    // Coroutines launched here are tied to this composition and are cancelled when the dialog
    // leaves it.
    val scope = rememberCoroutineScope()
    // Remembered per dialog instance, so it starts as false each time the dialog enters
    // composition.
    var isSharing by remember { mutableStateOf(false) }

    fun shareReceipt(viaWhatsApp: Boolean) {
        // Disabling the buttons takes effect only after recomposition, so this check also stops a
        // quick second tap from starting a parallel render.
        if (receipt == null || isSharing) return
        // Set before launching so any call made while the coroutine is still rendering returns at
        // the guard above.
        isSharing = true
        scope.launch {
            // Render off the main thread, then share from this composable's scope.
            val file = withContext(Dispatchers.Default) { ReceiptRenderer.render(context, receipt) }
            ReceiptRenderer.share(context, file, viaWhatsApp)
            // Clearing the flag re-enables both share buttons.
            isSharing = false
        }
    }

    // The title zero-pads the receipt number to five digits before converting the digits, so 42
    // shows as the Bangla form of 00042. Longer numbers keep their full length.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(
                if (receipt != null) "রশিদ নং #${receipt.receiptNo.toString().padStart(5, '0').toBanglaDigits()}"
                else "টাকা প্রাপ্তির রশিদ",
            )
        },
        text = {
            Box(
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Branch order sets priority: loading wins over an error, and an error wins over a
                // receipt. If none of the three applies, the box stays empty.
                when {
                    isLoading -> CircularProgressIndicator()
                    error != null -> Text(error, color = MaterialTheme.colorScheme.error)
                    receipt != null -> Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // toLong drops any fractional part, so an amount of 1500.75 is shown as ৳
                        // followed by the Bangla digits for 1500.
                        Text(
                            "৳${receipt.amount.toLong().toString().toBanglaDigits()}",
                            style = MaterialTheme.typography.headlineMedium,
                            fontWeight = FontWeight.Bold,
                            color = MaterialTheme.colorScheme.primary,
                        )
                        HorizontalDivider()
                        // Null name or phone is dropped. With both present the text is "name ·
                        // phone", with one present only that value shows, and with neither it is
                        // empty.
                        ReceiptRow("দাতা", listOfNotNull(receipt.payerName, receipt.payerPhone).joinToString(" · "))
                        ReceiptRow("বাবদ", receipt.purpose)
                        // The ISO date is converted to local form first, and only then are its
                        // digits turned into Bangla digits.
                        ReceiptRow("তারিখ", isoToLocal(receipt.date).toBanglaDigits())
                        ReceiptRow("গ্রহণকারী", receipt.recordedByName)
                    }
                }
            }
        },
        // Confirm shares via WhatsApp; the dismiss slot holds the generic share and the close button.
        confirmButton = {
            if (receipt != null && !isLoading && error == null) {
                TextButton(onClick = { shareReceipt(viaWhatsApp = true) }, enabled = !isSharing) {
                    Text("রশিদ শেয়ার করুন")
                }
            }
        },
        dismissButton = {
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                // Uses the same condition as the confirm button, so both share actions appear only
                // when a receipt is actually displayed.
                if (receipt != null && !isLoading && error == null) {
                    TextButton(onClick = { shareReceipt(viaWhatsApp = false) }, enabled = !isSharing) {
                        Text("রশিদ ইমেজ ফাইল (PNG)")
                    }
                }
                // The close button is always present, even while loading or when showing an error.
                TextButton(onClick = onDismiss) { Text("বন্ধ") }
            }
        },
    )
}

/**
 * Stacks a muted label above its value, both left-aligned.
 */
@Composable
private fun ReceiptRow(label: String, value: String) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            label,
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Text(value, style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.Medium)
    }
}
