/*
 * Supplies composable lambdas for two welfare screens: titles, icons, field labels and button
 * text, with one nested object per screen. Each object's vals are created together the first time
 * that object is touched, and callers then reuse those same instances. Lambdas with a RowScope
 * receiver match the content slot of Material3 buttons, while the plain ones fit slots typed () ->
 * Unit, such as labels and titles. Entries that call stringResource resolve their text during
 * composition, so they follow the current locale; the others always show the same literal.
 */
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
     * Holds the lambdas named after the household list screen; one object per screen keeps its
     * entries together.
     */
    internal object NeedyListScreenKt {
        /**
         * stringResource runs inside the lambda rather than when the val is created, so one lambda
         * instance still shows the current locale's text.
         */
        internal val titleText: @Composable () -> Unit = {
            Text(stringResource(R.string.welfare_title))
        }

        /**
         * Uses the login_back resource for its description; ReliefProgramScreenKt.backIcon is a
         * separate copy, so editing one leaves the other unchanged.
         */
        internal val backIcon: @Composable () -> Unit = {
            val contentDescription =
                stringResource(R.string.login_back)
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = contentDescription
            )
        }

        /**
         * Shares the Add icon with addProgramIcon, and only the content description tells the two
         * buttons apart for accessibility services.
         */
        internal val addHouseholdIcon: @Composable () -> Unit = {
            val contentDescription =
                stringResource(R.string.welfare_new_household)
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = contentDescription
            )
        }

        internal val addProgramIcon: @Composable () -> Unit = {
            val contentDescription =
                stringResource(R.string.welfare_new_program)
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = contentDescription
            )
        }

        internal val householdsTabText: @Composable () -> Unit = {
            Text(stringResource(R.string.welfare_tab_households))
        }

        internal val reliefTabText: @Composable () -> Unit = {
            Text(stringResource(R.string.welfare_tab_relief))
        }

        internal val searchHintText: @Composable () -> Unit = {
            Text(stringResource(R.string.welfare_search_hint))
        }

        /**
         * A null contentDescription marks the icon as decorative, so accessibility services do not
         * announce it.
         */
        internal val searchIcon: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = null
            )
        }

        internal val clearSearchIcon: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Clear,
                contentDescription = null
            )
        }

        /**
         * The RowScope receiver lets this be passed directly as a button's content; from here down
         * to programDescriptionLabel the text is a fixed literal rather than a resource, so it
         * does not change with locale.
         */
        internal val addAnywayText: @Composable RowScope.() -> Unit = {
            Text("তবুও যোগ করুন")
        }

        /**
         * duplicateCancelText, householdCancelText and programCancelText show the same literal but
         * are separate instances, so each can be changed alone.
         */
        internal val duplicateCancelText: @Composable RowScope.() -> Unit = {
            Text("বাতিল")
        }

        internal val duplicateTitle: @Composable () -> Unit = {
            Text("সম্ভাব্য একই পরিবার")
        }

        internal val saveHouseholdText: @Composable RowScope.() -> Unit = {
            Text("সংরক্ষণ করুন")
        }

        internal val householdCancelText: @Composable RowScope.() -> Unit = {
            Text("বাতিল")
        }

        /**
         * No receiver, so this fits a () -> Unit slot such as a text field's label rather than
         * button content.
         */
        internal val headNameLabel: @Composable () -> Unit = {
            Text("পরিবার প্রধানের নাম *")
        }

        internal val phoneLabel: @Composable () -> Unit = {
            Text("মোবাইল নম্বর (ঐচ্ছিক)")
        }

        internal val nidLabel: @Composable () -> Unit = {
            Text("জাতীয় পরিচয়পত্র / NID (ঐচ্ছিক)")
        }

        internal val addressLabel: @Composable () -> Unit = {
            Text("ঠিকানা *")
        }

        internal val memberCountLabel: @Composable () -> Unit = {
            Text("পরিবারের সদস্য সংখ্যা")
        }

        internal val notesLabel: @Composable () -> Unit = {
            Text("মন্তব্য (ঐচ্ছিক)")
        }

        internal val createProgramText: @Composable RowScope.() -> Unit = {
            Text("তৈরি করুন")
        }

        internal val programCancelText: @Composable RowScope.() -> Unit = {
            Text("বাতিল")
        }

        internal val newProgramTitle: @Composable () -> Unit = {
            Text("নতুন ত্রাণ কর্মসূচি")
        }

        internal val programTitleLabel: @Composable () -> Unit = {
            Text("কর্মসূচির নাম * (যেমন: ঈদ উপহার ২০২৬)")
        }

        internal val programDescriptionLabel: @Composable () -> Unit = {
            Text("বিবরণ (ঐচ্ছিক)")
        }
    }

    /**
     * Holds its own copies of the back, search and clear lambdas instead of sharing those in
     * NeedyListScreenKt.
     */
    internal object ReliefProgramScreenKt {
        internal val backIcon: @Composable () -> Unit = {
            val contentDescription =
                stringResource(R.string.login_back)
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = contentDescription
            )
        }

        /**
         * Unlike NeedyListScreenKt.searchHintText, which reads R.string.welfare_search_hint, this
         * hint is a fixed literal.
         */
        internal val searchHintText: @Composable () -> Unit = {
            Text("নাম, ঠিকানা বা ফোন দিয়ে খুঁজুন…")
        }

        internal val searchIcon: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = null
            )
        }

        /**
         * Decorative like searchIcon, with a null contentDescription.
         */
        internal val clearSearchIcon: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Clear,
                contentDescription = null
            )
        }

        internal val onlyNotReceivedText: @Composable () -> Unit = {
            Text("শুধু যারা এখনো পায়নি")
        }

        /**
         * undoConfirmText and undoDismissText both take RowScope, so they fit the confirm and
         * dismiss button slots of a dialog, with undoTitle as its title.
         */
        internal val undoConfirmText: @Composable RowScope.() -> Unit = {
            Text("বাতিল করুন")
        }

        internal val undoDismissText: @Composable RowScope.() -> Unit = {
            Text("না")
        }

        internal val undoTitle: @Composable () -> Unit = {
            Text("বিতরণ বাতিল")
        }

        /**
         * distributeButtonText and distributeConfirmText are different lambdas with different
         * literals, though both are button content.
         */
        internal val distributeButtonText: @Composable RowScope.() -> Unit = {
            Text("দিন")
        }

        internal val distributeConfirmText: @Composable RowScope.() -> Unit = {
            Text("নিশ্চিত করুন")
        }

        internal val distributeCancelText: @Composable RowScope.() -> Unit = {
            Text("বাতিল")
        }

        /**
         * itemsLabel and cashAmountLabel are plain () -> Unit lambdas, suited to input field label
         * slots.
         */
        internal val itemsLabel: @Composable () -> Unit = {
            Text("দ্রব্যাদি * (যেমন: চাল ১০ কেজি, ডাল ২ কেজি)")
        }

        internal val cashAmountLabel: @Composable () -> Unit = {
            Text("নগদ অর্থ (টাকা, ঐচ্ছিক)")
        }
    }
}
