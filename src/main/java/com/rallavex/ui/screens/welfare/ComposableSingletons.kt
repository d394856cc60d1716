package com.rallavex.ui.screens.welfare

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

/**
 * Holds composable lambdas that capture nothing, so each is created once and the same instance is
 * passed on every recomposition instead of a new lambda each time.
 */
// Not ComposableSingletons: its nested objects would take the JVM names the Compose compiler gives
// the singletons of NeedyListScreen.kt and ReliefProgramScreen.kt.
object ComposableSingletonsWelfare {

    /**
     * Slots used by the needy-household list screen and its dialogs. Texts read through
     * stringResource follow the device language; the literal Bengali texts below always show in
     * Bengali.
     */
    internal object NeedyListScreenKt {
        internal val lambda_1: @Composable () -> Unit = {
            Text(stringResource(R.string.welfare_title))
        }

        internal val lambda_2: @Composable () -> Unit = {
            val contentDescription =
                stringResource(R.string.login_back)
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = contentDescription
            )
        }

        internal val lambda_3: @Composable () -> Unit = {
            val contentDescription =
                stringResource(R.string.welfare_new_household)
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = contentDescription
            )
        }

        internal val lambda_4: @Composable () -> Unit = {
            val contentDescription =
                stringResource(R.string.welfare_new_program)
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = contentDescription
            )
        }

        internal val lambda_5: @Composable () -> Unit = {
            Text(stringResource(R.string.welfare_tab_households))
        }

        internal val lambda_6: @Composable () -> Unit = {
            Text(stringResource(R.string.welfare_tab_relief))
        }

        internal val lambda_7: @Composable () -> Unit = {
            Text(stringResource(R.string.welfare_search_hint))
        }

        /**
         * The search and clear icons carry no content description, so screen readers skip them and
         * rely on the field's own label.
         */
        internal val lambda_8: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = null
            )
        }

        internal val lambda_9: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Clear,
                contentDescription = null
            )
        }

        /**
         * RowScope receivers mark these as button contents, which Compose lays out in a Row; the
         * remaining slots are plain labels, titles or icons.
         */
        internal val lambda_10: @Composable RowScope.() -> Unit = {
            Text("তবুও যোগ করুন")
        }

        internal val lambda_11: @Composable RowScope.() -> Unit = {
            Text("বাতিল")
        }

        internal val lambda_12: @Composable () -> Unit = {
            Text("সম্ভাব্য একই পরিবার")
        }

        internal val lambda_13: @Composable RowScope.() -> Unit = {
            Text("সংরক্ষণ করুন")
        }

        internal val lambda_14: @Composable RowScope.() -> Unit = {
            Text("বাতিল")
        }

        /**
         * A trailing asterisk in a field label marks the field as required; "(ঐচ্ছিক)" marks it as
         * optional.
         */
        internal val lambda_15: @Composable () -> Unit = {
            Text("পরিবার প্রধানের নাম *")
        }

        internal val lambda_16: @Composable () -> Unit = {
            Text("মোবাইল নম্বর (ঐচ্ছিক)")
        }

        internal val lambda_17: @Composable () -> Unit = {
            Text("জাতীয় পরিচয়পত্র / NID (ঐচ্ছিক)")
        }

        internal val lambda_18: @Composable () -> Unit = {
            Text("ঠিকানা *")
        }

        internal val lambda_19: @Composable () -> Unit = {
            Text("পরিবারের সদস্য সংখ্যা")
        }

        internal val lambda_20: @Composable () -> Unit = {
            Text("মন্তব্য (ঐচ্ছিক)")
        }

        internal val lambda_21: @Composable RowScope.() -> Unit = {
            Text("তৈরি করুন")
        }

        internal val lambda_22: @Composable RowScope.() -> Unit = {
            Text("বাতিল")
        }

        internal val lambda_23: @Composable () -> Unit = {
            Text("নতুন ত্রাণ কর্মসূচি")
        }

        /**
         * The example in this label is shown as text only and is never used as a value.
         */
        internal val lambda_24: @Composable () -> Unit = {
            Text("কর্মসূচির নাম * (যেমন: ঈদ উপহার ২০২৬)")
        }

        internal val lambda_25: @Composable () -> Unit = {
            Text("বিবরণ (ঐচ্ছিক)")
        }
    }

    /**
     * Slots used by the relief program screen. The back icon reuses the login screen's back
     * description, so a change to that string changes both screens.
     */
    internal object ReliefProgramScreenKt {
        internal val lambda_1: @Composable () -> Unit = {
            val contentDescription =
                stringResource(R.string.login_back)
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = contentDescription
            )
        }

        internal val lambda_2: @Composable () -> Unit = {
            Text("নাম, ঠিকানা বা ফোন দিয়ে খুঁজুন…")
        }

        internal val lambda_3: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = null
            )
        }

        internal val lambda_4: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Clear,
                contentDescription = null
            )
        }

        internal val lambda_5: @Composable () -> Unit = {
            Text("শুধু যারা এখনো পায়নি")
        }

        /**
         * This label and the one after it share a single dialog. Its title is the "বিতরণ বাতিল"
         * slot below, so editing one may need the other to change too.
         */
        internal val lambda_6: @Composable RowScope.() -> Unit = {
            Text("বাতিল করুন")
        }

        internal val lambda_7: @Composable RowScope.() -> Unit = {
            Text("না")
        }

        internal val lambda_8: @Composable () -> Unit = {
            Text("বিতরণ বাতিল")
        }

        /**
         * This label and the confirm and cancel labels after it may belong to one give-relief
         * dialog. They are separate lambdas so each button's content can be replaced on its own.
         */
        internal val lambda_9: @Composable RowScope.() -> Unit = {
            Text("দিন")
        }

        internal val lambda_10: @Composable RowScope.() -> Unit = {
            Text("নিশ্চিত করুন")
        }

        internal val lambda_11: @Composable RowScope.() -> Unit = {
            Text("বাতিল")
        }

        /**
         * The quantities in this label are examples only and are not parsed.
         */
        internal val lambda_12: @Composable () -> Unit = {
            Text("দ্রব্যাদি * (যেমন: চাল ১০ কেজি, ডাল ২ কেজি)")
        }

        internal val lambda_13: @Composable () -> Unit = {
            Text("নগদ অর্থ (টাকা, ঐচ্ছিক)")
        }
    }
}
