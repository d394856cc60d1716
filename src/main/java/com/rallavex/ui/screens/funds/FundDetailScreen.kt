/*
 * Draws one fund's payments for a single year as one card per subscriber with twelve month cells,
 * and turns taps on those cards into dialogs that call the view model. FundDetailScreen reads
 * uiState and keeps each dialog's target in local remembered state. A dialog is shown while its
 * target is non-null, and confirming it calls pay, undo, remove, addSubscriber or updateFund
 * before clearing the target. MemberFundRow colours each cell from the row's payment map, the
 * grid's current month and the row's join month, and FundHeaderCard shows a legend for those same
 * colours. Month keys in "yyyy-MM" form tie the cells, the dialogs and banglaMonthDisplay
 * together.
 */
package com.rallavex.ui.screens.funds

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.rallavex.R
import com.rallavex.data.local.SessionManager
import com.rallavex.data.model.FundGrid
import com.rallavex.data.model.FundPayment
import com.rallavex.data.model.FundRow
import com.rallavex.data.model.MonthlyFund
import com.rallavex.data.model.SamajMember
import com.rallavex.prayer.toBanglaDigits
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Year-by-year payment grid: rows = subscribers, columns = 12 months.
 * Long-press a row → unsubscribe. Tap a paid cell → view details; tap an
 * empty cell → confirm marking it paid.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FundDetailScreen(
    onBack: () -> Unit,
    viewModel: FundDetailViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState
    // Remembered so the host and its queued snackbars outlive recompositions.
    val snack = remember { SnackbarHostState() }
    // Held as state objects too, for the menu items that close the menu or open the add dialog.
    val menuState = remember { mutableStateOf(false) }
    var menuOpen by menuState
    val addMemberState = remember { mutableStateOf(false) }
    var addMemberOpen by addMemberState
    // Unlike the menu and add flags, this flag is never handed to another composable, so a plain
    // delegate is enough.
    var editFundOpen by remember { mutableStateOf(false) }
    // The view model holds no user, so "my row" is found by the signed-in id the session keeps.
    val context = LocalContext.current
    // produceState with no keys runs its block once while this screen stays in composition, and
    // the value starts as null. Until the id arrives, isMyRow is false for every row, so no card
    // is highlighted.
    val currentUserId by produceState<String?>(null) { value = SessionManager(context).getUserId() }
    // Row and month key of an unpaid cell waiting for confirmation. While it is non-null, the
    // mark-paid dialog is shown.
    var pendingPay by remember { mutableStateOf<Pair<FundRow, String>?>(null) }
    // Row, month key and the payment already stored for that cell, shown read-only or offered for
    // undo.
    var viewPayment by remember { mutableStateOf<Triple<FundRow, String, FundPayment>?>(null) }
    // User id and display name of the subscriber to remove. The id goes to remove and the name
    // goes into the dialog text.
    var unsubscribeTarget by remember { mutableStateOf<Pair<String, String>?>(null) }

    // The effect restarts whenever the message changes, and showSnackbar suspends until the
    // snackbar goes away. Clearing the message afterwards sets the key back to null, so an
    // identical later message still changes the key and shows again. If a new message arrives
    // mid-display, this coroutine is cancelled and the new one takes over.
    LaunchedEffect(state.message) {
        state.message?.let { snack.showSnackbar(it); viewModel.clearMessage() }
    }
    // Errors use their own effect, so an error arriving does not cancel a message that is being
    // shown, and a message does not cancel an error.
    LaunchedEffect(state.errorMessage) {
        state.errorMessage?.let { snack.showSnackbar(it); viewModel.clearError() }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(state.grid?.fund?.name ?: "—") },
                navigationIcon = { IconButton(onClick = onBack) { backIcon() } },
                actions = {
                    if (state.canManage) {
                        IconButton(onClick = { menuOpen = true }) { moreIcon() }
                        // The expanded flag comes from menuState, so FundDetailMenuItems can close
                        // this menu by writing to the same state object.
                        DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                            // Add all, add one, remind this month's unpaid.
                            FundDetailMenuItems(viewModel, menuState, addMemberState)
                            // Closes the menu first, then raises the flag that shows
                            // EditFundDialog further down.
                            DropdownMenuItem(
                                text = { editFundMenuText() },
                                onClick = { menuOpen = false; editFundOpen = true },
                            )
                        }
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snack) },
    ) { padding ->
        FundDetailBody(
            padding = padding,
            state = state,
            viewModel = viewModel,
            onPayCell = { row, monthKey, paid ->
                when {
                    // A paid cell opens the payment view for everyone. Only the confirm button of
                    // that dialog depends on canManage, so both paid branches store the same
                    // triple.
                    paid != null && state.canManage ->
                        viewPayment = Triple(row, monthKey, paid)
                    paid != null -> viewPayment = Triple(row, monthKey, paid)
                    // An unpaid cell can be marked paid only by a manager (one with the funds
                    // right). For anyone else, tapping an unpaid cell does nothing.
                    state.canManage -> {
                        // Nothing is written yet; viewModel.pay runs only when the confirmation
                        // dialog's pay button is pressed.
                        pendingPay = row to monthKey
                    }
                }
            },
            onLongPressRow = { row ->
                if (state.canManage) {
                    // Only managers reach the unsubscribe dialog. For anyone else a long press on
                    // the row header does nothing.
                    unsubscribeTarget = row.user.id to row.user.name
                }
            },
            isMyRow = { isMyRow(it, currentUserId) },
        )
    }

    // Mark-paid confirmation.
    pendingPay?.let { (row, monthKey) ->
        AlertDialog(
            onDismissRequest = { pendingPay = null },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.pay(row.user.id, monthKey)
                    pendingPay = null
                }) { payLabel() }
            },
            dismissButton = { TextButton(onClick = { pendingPay = null }) { cancelLabel() } },
            title = { payTitle() },
            text = {
                Text("${row.user.name} — ${banglaMonthDisplay(monthKey)} ৳${toBanglaDigits(row.amount.toLong())} জমা নেবেন?")
            },
        )
    }

    // View existing payment.
    viewPayment?.let { (row, monthKey, payment) ->
        AlertDialog(
            onDismissRequest = { viewPayment = null },
            confirmButton = {
                if (state.canManage) {
                    // Admin: allow undo of an existing payment.
                    TextButton(onClick = {
                        viewModel.undo(payment.id)
                        viewPayment = null
                    }) { undoLabel() }
                } else {
                    // Without the funds right, the confirm slot just closes the dialog, so undo is
                    // only ever offered to managers.
                    TextButton(onClick = { viewPayment = null }) { closeLabel() }
                }
            },
            dismissButton = {
                Row {
                    // Open the stored receipt for this payment.
                    TextButton(onClick = {
                        val paymentId = payment.id
                        viewPayment = null
                        viewModel.openFundReceipt(paymentId)
                    }) { viewReceiptLabel() }
                    // The receipt button beside this one clears viewPayment before calling
                    // openFundReceipt. This dialog is therefore gone when the receipt popup,
                    // driven by state.showReceipt, appears.
                    TextButton(onClick = { viewPayment = null }) { closeLabel() }
                }
            },
            title = { viewPaymentTitle() },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text("সদস্য: ${row.user.name}", fontWeight = FontWeight.Bold)
                    Text("মাস: ${banglaMonthDisplay(monthKey)}")
                    // toLong drops any fraction, so a stored amount of 150.75 is shown as ১৫০.
                    Text("জমা: ৳${toBanglaDigits(payment.amount.toLong())}")
                    // When the payment has no receipt number, this line is left out.
                    payment.receiptNo?.let { Text("রসিদ নম্বর: #${toBanglaDigits(it)}") }
                    // If the timestamp cannot be parsed, formatIsoDate returns the raw string, so
                    // this line always shows something.
                    Text("তারিখ: ${formatIsoDate(payment.paidAt)}")
                }
            },
        )
    }

    // Unsubscribe confirmation.
    unsubscribeTarget?.let { (uid, name) ->
        AlertDialog(
            onDismissRequest = { unsubscribeTarget = null },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.remove(uid)
                    unsubscribeTarget = null
                }, colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error)) {
                    // The confirm button takes the theme's error colour, and confirming removes
                    // the subscriber by user id.
                    removeLabel()
                }
            },
            dismissButton = { TextButton(onClick = { unsubscribeTarget = null }) { removeCancelLabel() } },
            title = { removeTitle() },
            text = { Text("আপনি কি $name কে এই চাঁদার তালিকা থেকে সরাতে চান?") },
        )
    }

    // Add subscriber.
    if (addMemberOpen && state.grid != null) {
        // The if condition above checked state.grid for null, and that check guards this non-null
        // assertion.
        val grid = state.grid!!
        // Recomputed only when the grid object changes. It is the set of user ids already
        // subscribed to this fund.
        val memberUserIds = remember(grid) { grid.rows.map { it.user.id }.toSet() }
        // Candidates are the members who are not yet subscribers, so nobody can be added twice
        // from this dialog.
        val candidates = state.members.filter { it.user.id !in memberUserIds }
        // The dialog's add button is enabled only for a picked member and a positive parsed
        // amount. In practice amt therefore arrives non-null.
        AddSubscriberDialog(
            candidates = candidates,
            defaultAmount = grid.fund.monthlyAmount,
            onDismiss = { addMemberOpen = false },
            onSubmit = { uid, amt ->
                viewModel.addSubscriber(uid, amt)
                addMemberOpen = false
            },
        )
    }

    // Receipt popup for fund payments.
    if (state.showReceipt) {
        // Loading and error are passed straight through; closeReceipt is expected to clear
        // showReceipt and hide the popup.
        com.rallavex.ui.screens.receipt.ReceiptDialog(
            receipt = state.receipt,
            isLoading = state.receiptLoading,
            error = state.receiptError,
            onDismiss = { viewModel.closeReceipt() },
        )
    }

    // Edit the fund's name, purpose or monthly amount.
    if (editFundOpen && state.grid != null) {
        // The dialog seeds its fields from this fund. Because it leaves composition when the flag
        // turns false, each reopening starts again from the current fund values.
        EditFundDialog(
            fund = state.grid.fund,
            onDismiss = { editFundOpen = false },
            onSave = { name, purpose, amount ->
                viewModel.updateFund(name, purpose, amount)
                editFundOpen = false
            },
        )
    }
}

/**
 * False while the signed-in id is still unknown, so a null id never matches any row.
 */
private fun isMyRow(row: FundRow, currentUserId: String?): Boolean =
    currentUserId != null && row.user.id == currentUserId

/**
 * Save trims the name and the purpose and parses the amount text. For example, "500" gives 500.0,
 * while "abc" or an empty field gives null.
 */
@Composable
private fun EditFundDialog(
    fund: MonthlyFund,
    onDismiss: () -> Unit,
    onSave: (String, String?, Double?) -> Unit,
) {
    var name by remember { mutableStateOf(fund.name) }
    var purpose by remember { mutableStateOf(fund.purpose.orEmpty()) }
    // The amount is shown without decimals: 500.0 becomes "500", and 499.5 becomes "499" because
    // toLong truncates.
    var amountText by remember { mutableStateOf(fund.monthlyAmount.toLong().toString()) }
    // The repository keeps the old name for a blank one and the old amount for null (an amount
    // that does not parse); a blank purpose clears it.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onSave(name.trim(), purpose.trim(), amountText.toDoubleOrNull()) }) {
                Text("সংরক্ষণ করুন")
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { cancelLabel() } },
        title = { editFundMenuText() },
        text = {
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                com.rallavex.ui.common.VoiceTextField(
                    value = name,
                    onValueChange = { name = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = ComposableSingletonsFundsScreen.nameFieldLabel,
                    singleLine = true,
                )
                // Unlike the other two fields, the purpose field is not single-line, so it can
                // take several lines.
                com.rallavex.ui.common.VoiceTextField(
                    value = purpose,
                    onValueChange = { purpose = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = ComposableSingletonsFundsScreen.purposeFieldLabel,
                )
                com.rallavex.ui.common.VoiceTextField(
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

/**
 * Search narrows the candidate list, a tap picks one member, and the amount field starts at the
 * fund's monthly amount. The add button submits the picked member's user id together with the
 * parsed amount.
 */
@Composable
private fun AddSubscriberDialog(
    candidates: List<SamajMember>,
    defaultAmount: Double,
    onDismiss: () -> Unit,
    onSubmit: (String, Double?) -> Unit,
) {
    var search by remember { mutableStateOf("") }
    // The pick is not cleared when the search changes. A member picked and then filtered out of
    // view stays selected and can still be submitted.
    var pickedMember by remember { mutableStateOf<SamajMember?>(null) }
    var amountText by remember { mutableStateOf(defaultAmount.toLong().toString()) }
    // Recomputed only when the search text or the candidate list changes. A blank search shows
    // every candidate. Otherwise a candidate is kept when the search text appears anywhere in the
    // name or the phone, ignoring case; for example, "01" matches any phone number that contains
    // 01.
    val filtered = remember(search, candidates) {
        if (search.isBlank()) candidates
        else candidates.filter {
            it.user.name.contains(search, ignoreCase = true) ||
                it.user.phone.contains(search, ignoreCase = true)
        }
    }
    // The parsed amount is recomputed on every recomposition of the confirm slot. The button is
    // disabled for empty, non-numeric, zero or negative text, so "0" or "-5" cannot be submitted.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            val parsed = amountText.toDoubleOrNull()
            TextButton(
                onClick = { pickedMember?.let { onSubmit(it.user.id, parsed) } },
                enabled = pickedMember != null && parsed != null && parsed > 0,
            ) { addLabel() }
        },
        dismissButton = { TextButton(onClick = onDismiss) { cancelAddLabel() } },
        title = { addMemberTitle() },
        text = {
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                com.rallavex.ui.common.VoiceTextField(
                    value = search,
                    onValueChange = { search = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { searchFieldLabel() },
                    singleLine = true,
                )
                // The list has a fixed height of 200.dp, and longer candidate lists scroll inside
                // it.
                LazyColumn(modifier = Modifier.fillMaxWidth().height(200.dp)) {
                    // Items are keyed by the member's own id, while the value submitted is the
                    // user id. Tapping a row replaces the previous pick.
                    items(filtered, key = { it.id }) { m ->
                        MemberPickRow(m, pickedMember) { pickedMember = m }
                    }
                }
                // Starts at the fund's monthly amount without decimals and may be changed for this
                // one subscriber.
                com.rallavex.ui.common.VoiceTextField(
                    value = amountText,
                    onValueChange = { amountText = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { amountFieldLabel() },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
            }
        },
    )
}

/** Bangla month names used by [banglaMonthDisplay], which turns "2026-08" into a readable label. */
private val BANGLA_MONTHS = listOf(
    "জানুয়ারি", "ফেব্রুয়ারি", "মার্চ", "এপ্রিল", "মে", "জুন",
    "জুলাই", "আগস্ট", "সেপ্টেম্বর", "অক্টোবর", "নভেম্বর", "ডিসেম্বর",
)
/**
 * Splits the key on "-", and the month number selects a name from BANGLA_MONTHS at index month
 * minus one, so month part 08 gives index 7. The year is then written in Bangla digits. A key that
 * does not have exactly two parts, or whose month part is not a number, is returned unchanged.
 */
private fun banglaMonthDisplay(monthKey: String): String {
    val parts = monthKey.split("-")
    if (parts.size != 2) return monthKey
    val y = parts[0]
    val m = parts[1].toIntOrNull() ?: return monthKey
    // A month outside 1..12 finds no name, so the whole key is used as the name and the year is
    // still appended after it.
    val name = BANGLA_MONTHS.getOrNull(m - 1) ?: monthKey
    return "$name ${toBanglaDigits(y)}"
}

/**
 * Keeps only the first 19 characters, which is date and time to the second, so fractional seconds
 * and any zone suffix are dropped. Both formatters use the same default time zone, so the
 * wall-clock time in the string is shown as written. The output has English month abbreviations
 * from Locale.US, and its digits are then converted to Bangla. Any failure to parse returns the
 * input unchanged.
 */
private fun formatIsoDate(iso: String): String = try {
    val parsed = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(iso.take(19))
    if (parsed != null) {
        val out = SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.US).format(parsed)
        toBanglaDigits(out)
    } else iso
} catch (e: Exception) { iso }

/**
 * Shows the year with previous and next buttons, the total collected for that year, and a legend
 * for the month-cell colours. The card holds no year state of its own; the callbacks must change
 * the year passed in.
 */
@Composable
internal fun FundHeaderCard(
    year: Int,
    collected: Double,
    onPrev: () -> Unit,
    onNext: () -> Unit,
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
                IconButton(onClick = onPrev) { previousYearIcon() }
                Text(
                    text = "‹ ${toBanglaDigits(year)} ›",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge,
                    modifier = Modifier.padding(horizontal = 12.dp),
                )
                IconButton(onClick = onNext) { nextYearIcon() }
            }
            // toLong drops the fraction, so a collected total of 1250.5 shows as ১২৫০.
            Text(
                text = "এ বছর আদায়: ৳${toBanglaDigits(collected.toLong())}",
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.colorScheme.primary,
            )
            Spacer(Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Paid = solid primary.
                LegendItem(MaterialTheme.colorScheme.primary, null, stringResource(R.string.funds_paid))
                // Due = surface fill with an error-coloured border.
                LegendItem(
                    MaterialTheme.colorScheme.surface,
                    MaterialTheme.colorScheme.error,
                    stringResource(R.string.funds_due),
                )
                // Future = muted surfaceVariant.
                LegendItem(MaterialTheme.colorScheme.surfaceVariant, null, stringResource(R.string.funds_future))
            }
        }
    }
}

/**
 * A 16.dp rounded swatch followed by its label. The border is drawn only when a colour is given,
 * which matches the three cell styles used by MemberFundRow.
 */
@Composable
private fun LegendItem(bg: Color, border: Color?, label: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier
                .size(16.dp)
                .clip(RoundedCornerShape(3.dp))
                .background(bg)
                .let { if (border != null) it.border(1.dp, border, RoundedCornerShape(3.dp)) else it }
                ,
        )
        Spacer(Modifier.width(6.dp))
        Text(label, style = MaterialTheme.typography.bodySmall)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun MemberFundRow(
    row: FundRow,
    grid: FundGrid,
    year: Int,
    canManage: Boolean,
    mine: Boolean = false,
    onCellClick: (String, FundPayment?) -> Unit,
    onLongPress: () -> Unit,
) {
    // Only the container colour changes for the signed-in member's row; the cells keep their usual
    // colours.
    Card(
        modifier = Modifier.fillMaxWidth(),
        // The signed-in member's own row stands out.
        colors = CardDefaults.cardColors(
            containerColor = if (mine) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface,
        ),
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
            // Only the name-and-amount line reacts to a long press. combinedClickable needs an
            // onClick, so an empty one is passed, and the month cells below handle their own taps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .combinedClickable(
                        onLongClick = onLongPress,
                        onClick = {},
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(row.user.name, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyLarge)
                Text(
                    "৳${toBanglaDigits(row.amount.toLong())}/মাস",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            Spacer(Modifier.height(8.dp))
            // Month strip:
            //   • paid     → solid primary + white text
            //   • due      → surface bg + error border + error text
            //   • future / before joining → surfaceVariant + onSurfaceVariant text
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // One cell per month. Here m runs from 0 to 11 and indexes MONTH_SHORT_LETTERS
                // directly.
                for (m in 0 until 12) {
                    // Builds the key that row.payments is indexed by. For example, year 2026 and m
                    // = 7 give "2026-08", in ASCII digits whatever the device's locale.
                    val monthKey = "%04d-%02d".format(Locale.US, year, m + 1)
                    // A payment is present only when the map has an entry under exactly this key.
                    val paid = row.payments[monthKey]
                    val isPaid = paid != null
                    // Zero-padded keys compare as strings in calendar order, so "10" sorts after
                    // "09" within the same year. An empty currentMonth turns this check off.
                    val isFutureByCurrentMonth = grid.currentMonth.isNotEmpty() && monthKey > grid.currentMonth
                    // Months before the subscriber joined are shown in the muted style rather than
                    // as due. An empty joinedMonth turns this check off.
                    val isFutureByJoin = row.joinedMonth.isNotEmpty() && monthKey < row.joinedMonth
                    // A cell counts as due only when it is unpaid, not after the current month,
                    // and not before the join month.
                    val useDueStyle = !isPaid && !isFutureByCurrentMonth && !isFutureByJoin

                    val bg: Color
                    val fg: Color
                    val border: Color?
                    when {
                        // The paid case is checked first, so a month paid ahead of time, or paid
                        // before the join month, still shows as paid.
                        isPaid -> {
                            bg = MaterialTheme.colorScheme.primary
                            fg = Color.White
                            border = null
                        }
                        useDueStyle -> {
                            bg = MaterialTheme.colorScheme.surface
                            fg = MaterialTheme.colorScheme.error
                            border = MaterialTheme.colorScheme.error
                        }
                        else -> {
                            bg = MaterialTheme.colorScheme.surfaceVariant
                            fg = MaterialTheme.colorScheme.onSurfaceVariant
                            border = null
                        }
                    }
                    // weight(1f) splits the row width into twelve equal parts, and aspectRatio(1f)
                    // makes each cell square. Every cell is clickable, including future ones. The
                    // callback receives the payment or null and leaves the decision to the screen.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(1f)
                            .clip(RoundedCornerShape(4.dp))
                            .background(bg)
                            .let { if (border != null) it.border(1.dp, border, RoundedCornerShape(4.dp)) else it }
                            .clickable { onCellClick(monthKey, paid) },
                        contentAlignment = Alignment.Center,
                    ) {
                        // Several month letters repeat, so a cell is identified by its position in
                        // the row rather than by its letter.
                        Text(
                            text = MONTH_SHORT_LETTERS[m],
                            color = fg,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Twelve entries in calendar order, indexed by the zero-based month from MemberFundRow.
 */
private val MONTH_SHORT_LETTERS = listOf(
    "জা", "ফে", "মা", "এ", "মে", "জু", "জু", "আ", "সে", "অ", "ন", "ডি",
)
