/*
 * Holds fixed Compose slot contents (titles, icons, button and field labels) for the funds list
 * and fund detail screens as lambdas stored once in two objects, so each read returns the same
 * function instance rather than building a new one per composition. Top-level wrapper functions
 * then invoke the detail-screen lambdas and pass the caller's RowScope through where a slot needs
 * one. Nothing changes after initialization. The only order rule is that every lambda must run
 * inside a composition, since Text, Icon and stringResource require it.
 */
package com.rallavex.ui.screens.funds

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R
import com.rallavex.ui.common.EmptyView

/**
 * Each property is a lambda typed for the slot it fills: plain () -> Unit for titles, icons and
 * field labels, and a RowScope receiver for button content. Labels come from string resources,
 * except createButtonText, cancelButtonText and purposeFieldLabel, which use fixed literals.
 */
object ComposableSingletonsFundsScreen {
    /**
     * stringResource is resolved each time the lambda composes, so the text follows the current
     * configuration while the lambda instance itself stays fixed.
     */
    internal val titleText: @Composable () -> Unit = { Text(stringResource(id = R.string.funds_title)) }
    internal val backIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.login_back)) }
    internal val addIcon: @Composable () -> Unit = { Icon(Icons.Default.Add, stringResource(R.string.funds_new)) }
    /**
     * The RowScope receiver matches the content slot of Material3 buttons. The body does not use
     * it.
     */
    internal val createButtonText: @Composable RowScope.() -> Unit = { Text("তৈরি করুন") }
    internal val cancelButtonText: @Composable RowScope.() -> Unit = { Text("বাতিল") }
    internal val newFundTitle: @Composable () -> Unit = { Text(stringResource(id = R.string.funds_new)) }
    internal val nameFieldLabel: @Composable () -> Unit = { Text(stringResource(R.string.funds_name_hint)) }
    internal val purposeFieldLabel: @Composable () -> Unit = { Text("উদ্দেশ্য (ঐচ্ছিক)") }
    internal val amountFieldLabel: @Composable () -> Unit = { Text(stringResource(R.string.funds_amount_hint)) }
}

/**
 * The same pattern applies here: static slot contents for the fund detail screen. Only backIcon
 * uses a string resource; the rest use fixed literals.
 */
object ComposableSingletonsFundDetailScreen {
    /**
     * Uses the same icon and resource as the funds screen's backIcon, but it is a separate lambda
     * instance.
     */
    internal val backIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.login_back)) }
    internal val menuIcon: @Composable () -> Unit = { Icon(Icons.Default.MoreVert, "মেনু") }
    internal val addAllMenuText: @Composable () -> Unit = { Text("সব সদস্যকে তালিকায় যোগ করুন") }
    internal val addOneMenuText: @Composable () -> Unit = { Text("একজনকে যোগ করুন") }
    internal val remindMenuText: @Composable () -> Unit = { Text("এই মাসের বাকিদের মনে করিয়ে দিন") }
    /**
     * The LazyItemScope receiver lets this lambda be passed as a lazy list item's content. It
     * renders EmptyView with a fixed message.
     */
    internal val emptyListView: @Composable LazyItemScope.() -> Unit = { EmptyView("তালিকায় কোনো সদস্য যুক্ত করা হয়নি") }
    internal val payButtonText: @Composable RowScope.() -> Unit = { Text("জমা নিন") }
    internal val payCancelButtonText: @Composable RowScope.() -> Unit = { Text("বাতিল") }
    internal val payDialogTitle: @Composable () -> Unit = { Text("চাঁদা জমা গ্রহণ") }
    internal val undoButtonText: @Composable RowScope.() -> Unit = { Text("জমা বাতিল করুন") }
    internal val viewReceiptButtonText: @Composable RowScope.() -> Unit = { Text("রশিদ দেখুন") }
    internal val closeButtonText: @Composable RowScope.() -> Unit = { Text("বন্ধ করুন") }
    internal val paymentInfoTitle: @Composable () -> Unit = { Text("চাঁদা জমার তথ্য") }
    internal val removeButtonText: @Composable RowScope.() -> Unit = { Text("সরিয়ে দিন") }
    /**
     * This duplicates payCancelButtonText and addCancelButtonText, but each is a separate instance
     * for its own dialog.
     */
    internal val removeCancelButtonText: @Composable RowScope.() -> Unit = { Text("বাতিল") }
    internal val removeDialogTitle: @Composable () -> Unit = { Text("তালিকা থেকে সরাবেন?") }
    /**
     * The literal content descriptions give these arrow icons text for accessibility services.
     */
    internal val previousYearIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, "আগের বছর") }
    internal val nextYearIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, "পরের বছর") }
    internal val addButtonText: @Composable RowScope.() -> Unit = { Text("যোগ করুন") }
    internal val addCancelButtonText: @Composable RowScope.() -> Unit = { Text("বাতিল") }
    internal val addMemberTitle: @Composable () -> Unit = { Text("চাঁদার তালিকায় সদস্য যোগ") }
    internal val searchFieldLabel: @Composable () -> Unit = { Text("নাম বা ফোন দিয়ে খুঁজুন") }
    internal val amountFieldLabel: @Composable () -> Unit = { Text("মাসিক চাঁদা (টাকা)") }
}

// The slot functions the screen and its pieces call, each the singleton lambda it stands for.
private val S = ComposableSingletonsFundDetailScreen

/**
 * backIcon and FundDetailBackIcon both invoke S.backIcon, just as moreIcon and FundDetailMenuIcon
 * both invoke S.menuIcon, so either name draws the same content.
 */
@Composable internal fun backIcon() = S.backIcon()
@Composable internal fun moreIcon() = S.menuIcon()
@Composable internal fun FundDetailBackIcon() = S.backIcon()
@Composable internal fun FundDetailMenuIcon() = S.menuIcon()
@Composable internal fun FundDetailAddAllMenuText() = S.addAllMenuText()
@Composable internal fun FundDetailAddOneMenuText() = S.addOneMenuText()
@Composable internal fun FundDetailRemindMenuText() = S.remindMenuText()
// No singleton holds this one: the edit entry has no compiled counterpart.
@Composable internal fun editFundMenuText() = Text("তহবিলের তথ্য সম্পাদনা")
/**
 * Declared as a RowScope extension so the caller's scope can be passed explicitly as the lambda's
 * receiver argument. Invoking S.payButtonText() without it would not compile.
 */
@Composable internal fun RowScope.payLabel() = S.payButtonText(this)
/**
 * cancelLabel draws the pay dialog's cancel lambda. removeCancelLabel and cancelAddLabel draw the
 * other two cancel lambdas, so each dialog keeps its own instance.
 */
@Composable internal fun RowScope.cancelLabel() = S.payCancelButtonText(this)
@Composable internal fun payTitle() = S.payDialogTitle()
@Composable internal fun RowScope.undoLabel() = S.undoButtonText(this)
@Composable internal fun RowScope.viewReceiptLabel() = S.viewReceiptButtonText(this)
@Composable internal fun RowScope.closeLabel() = S.closeButtonText(this)
@Composable internal fun viewPaymentTitle() = S.paymentInfoTitle()
@Composable internal fun RowScope.removeLabel() = S.removeButtonText(this)
@Composable internal fun RowScope.removeCancelLabel() = S.removeCancelButtonText(this)
@Composable internal fun removeTitle() = S.removeDialogTitle()
@Composable internal fun previousYearIcon() = S.previousYearIcon()
@Composable internal fun nextYearIcon() = S.nextYearIcon()
@Composable internal fun RowScope.addLabel() = S.addButtonText(this)
@Composable internal fun RowScope.cancelAddLabel() = S.addCancelButtonText(this)
@Composable internal fun addMemberTitle() = S.addMemberTitle()
@Composable internal fun searchFieldLabel() = S.searchFieldLabel()
/**
 * Resolves through S to the detail screen's literal amountFieldLabel, not the funds screen's
 * resource-backed property of the same name.
 */
@Composable internal fun amountFieldLabel() = S.amountFieldLabel()
