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
 * Each value is built once, when the object is first used, and is shared by every screen that
 * passes it. None of them reads state, so passing the same instance lets recomposition skip these
 * slots.
 */
object ComposableSingletonsFundsScreen {
    /**
     * These lambdas call stringResource inside the body, so the text is looked up at composition
     * time and follows the current locale and configuration.
     */
    internal val lambda_1: @Composable () -> Unit = { Text(stringResource(id = R.string.funds_title)) }
    internal val lambda_2: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.login_back)) }
    internal val lambda_3: @Composable () -> Unit = { Icon(Icons.Default.Add, stringResource(R.string.funds_new)) }
    /**
     * The RowScope receiver lets this lambda be passed as the content of a button-style slot. The
     * label is a fixed literal, not a resource, so it does not change with the locale.
     */
    internal val lambda_4: @Composable RowScope.() -> Unit = { Text("তৈরি করুন") }
    internal val lambda_5: @Composable RowScope.() -> Unit = { Text("বাতিল") }
    internal val lambda_6: @Composable () -> Unit = { Text(stringResource(id = R.string.funds_new)) }
    internal val lambda_7: @Composable () -> Unit = { Text(stringResource(R.string.funds_name_hint)) }
    internal val lambda_8: @Composable () -> Unit = { Text("উদ্দেশ্য (ঐচ্ছিক)") }
    internal val lambda_9: @Composable () -> Unit = { Text(stringResource(R.string.funds_amount_hint)) }
}

/**
 * The same pattern applies here: static slot contents for the fund detail screen. Only lambda_1
 * uses a string resource; the rest use fixed literals.
 */
object ComposableSingletonsFundDetailScreen {
    internal val lambda_1: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.login_back)) }
    internal val lambda_2: @Composable () -> Unit = { Icon(Icons.Default.MoreVert, "মেনু") }
    internal val lambda_3: @Composable () -> Unit = { Text("সব সদস্যকে তালিকায় যোগ করুন") }
    internal val lambda_4: @Composable () -> Unit = { Text("একজনকে যোগ করুন") }
    internal val lambda_5: @Composable () -> Unit = { Text("এই মাসের বাকিদের মনে করিয়ে দিন") }
    /**
     * This lambda has a LazyItemScope receiver, so it must be emitted as an item inside a lazy
     * list, not as a plain slot.
     */
    internal val lambda_6: @Composable LazyItemScope.() -> Unit = { EmptyView("তালিকায় কোনো সদস্য যুক্ত করা হয়নি") }
    internal val lambda_7: @Composable RowScope.() -> Unit = { Text("জমা নিন") }
    internal val lambda_8: @Composable RowScope.() -> Unit = { Text("বাতিল") }
    internal val lambda_9: @Composable () -> Unit = { Text("চাঁদা জমা গ্রহণ") }
    internal val lambda_10: @Composable RowScope.() -> Unit = { Text("জমা বাতিল করুন") }
    internal val lambda_11: @Composable RowScope.() -> Unit = { Text("রশিদ দেখুন") }
    internal val lambda_12: @Composable RowScope.() -> Unit = { Text("বন্ধ করুন") }
    internal val lambda_13: @Composable () -> Unit = { Text("চাঁদা জমার তথ্য") }
    internal val lambda_14: @Composable RowScope.() -> Unit = { Text("সরিয়ে দিন") }
    /**
     * This duplicates lambda_8 and lambda_20, but each is a separate instance for its own dialog.
     */
    internal val lambda_15: @Composable RowScope.() -> Unit = { Text("বাতিল") }
    internal val lambda_16: @Composable () -> Unit = { Text("তালিকা থেকে সরাবেন?") }
    internal val lambda_17: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, "আগের বছর") }
    internal val lambda_18: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, "পরের বছর") }
    internal val lambda_19: @Composable RowScope.() -> Unit = { Text("যোগ করুন") }
    internal val lambda_20: @Composable RowScope.() -> Unit = { Text("বাতিল") }
    internal val lambda_21: @Composable () -> Unit = { Text("চাঁদার তালিকায় সদস্য যোগ") }
    internal val lambda_22: @Composable () -> Unit = { Text("নাম বা ফোন দিয়ে খুঁজুন") }
    internal val lambda_23: @Composable () -> Unit = { Text("মাসিক চাঁদা (টাকা)") }
}

// The slot functions the screen and its pieces call, each the singleton lambda it stands for.
private val S = ComposableSingletonsFundDetailScreen

@Composable internal fun backIcon() = S.lambda_1()
@Composable internal fun moreIcon() = S.lambda_2()
@Composable internal fun FundDetailBackIcon() = S.lambda_1()
@Composable internal fun FundDetailMenuIcon() = S.lambda_2()
@Composable internal fun FundDetailMenuLabel3() = S.lambda_3()
@Composable internal fun FundDetailMenuLabel4() = S.lambda_4()
@Composable internal fun FundDetailMenuLabel5() = S.lambda_5()
// No singleton holds this one: the edit entry has no compiled counterpart.
@Composable internal fun editFundMenuText() = Text("তহবিলের তথ্য সম্পাদনা")
@Composable internal fun RowScope.payLabel() = S.lambda_7(this)
@Composable internal fun RowScope.cancelLabel() = S.lambda_8(this)
@Composable internal fun payTitle() = S.lambda_9()
@Composable internal fun RowScope.undoLabel() = S.lambda_10(this)
@Composable internal fun RowScope.viewReceiptLabel() = S.lambda_11(this)
@Composable internal fun RowScope.closeLabel() = S.lambda_12(this)
@Composable internal fun viewPaymentTitle() = S.lambda_13()
@Composable internal fun RowScope.removeLabel() = S.lambda_14(this)
@Composable internal fun RowScope.removeCancelLabel() = S.lambda_15(this)
@Composable internal fun removeTitle() = S.lambda_16()
@Composable internal fun previousYearIcon() = S.lambda_17()
@Composable internal fun nextYearIcon() = S.lambda_18()
@Composable internal fun RowScope.addLabel() = S.lambda_19(this)
@Composable internal fun RowScope.cancelAddLabel() = S.lambda_20(this)
@Composable internal fun addMemberTitle() = S.lambda_21()
@Composable internal fun searchFieldLabel() = S.lambda_22()
@Composable internal fun amountFieldLabel() = S.lambda_23()
