package com.rallavex.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.res.StringResources_androidKt
import com.rallavex.R

/**
 * Holds one reusable lambda per fixed piece of content in the committees screen, so each instance
 * is created once and shared across recompositions instead of being rebuilt on every pass.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
object `ComposableSingletons$CommitteesScreenKt` {
    /**
     * Title slot: shows the committees title from string resources. The key passed to
     * composableLambdaInstance must stay unique within this object so the runtime can tell the
     * lambdas apart.
     */
    @Suppress("PrivatePropertyName")
    internal val lambda_1: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        -290500777,
        false,
        { `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
                // When the composer is skipping and the change flags mark the inputs as unchanged,
                // the whole group is skipped and the text shown last time is kept.
                `$composer`.skipToGroupEnd()
            } else {
                // The title is read through stringResource on every composition, so it follows the
                // current locale and configuration instead of being fixed when the lambda is
                // created.
                TextKt.Text__4IGK_g(
                    StringResources_androidKt.stringResource(R.string.committees_title, `$composer`, 0),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    `$composer`, 0, 0, 131070,
                )
            }
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * Navigation icon slot: shows the auto-mirrored back arrow, which flips direction under
     * right-to-left layouts.
     */
    @Suppress("PrivatePropertyName")
    internal val lambda_2: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        37694454,
        false,
        { `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                // The content description comes from a string resource, so accessibility services
                // announce a localized label for the back control.
                IconKt.Icon_ww6aTOc(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    StringResources_androidKt.stringResource(R.string.login_back, `$composer`, 0),
                    null,
                    0L,
                    `$composer`,
                    0,
                    12,
                )
            }
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * Button content for RowScope. Its skip test masks 0x51 instead of 0xb because it takes a
     * receiver parameter as well as the composer arguments.
     */
    @Suppress("PrivatePropertyName")
    internal val lambda_3: Function3<RowScope, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        1550754863,
        false,
        { `$this$Button`: RowScope, `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 0x51) == 16 && `$composer`.skipping) {
                // The skip applies only when the receiver and change flags report no change and
                // the composer is already skipping.
                `$composer`.skipToGroupEnd()
            } else {
                // The literal label is passed with a changed flag of 6, while resource-backed
                // labels in this object pass 0. Keep this value matched to the argument kind if
                // the label is ever moved into resources.
                TextKt.Text__4IGK_g(
                    "\u09a1\u09bf\u09ab\u09b2\u09cd\u099f \u0995\u09ae\u09bf\u099f\u09bf \u09a4\u09c8\u09b0\u09bf \u0995\u09b0\u09c1\u09a8",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    `$composer`, 6, 0, 131070,
                )
            }
        },
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * TextButton content slot. It uses the same RowScope skip rule as the other button bodies.
     */
    @Suppress("PrivatePropertyName")
    internal val lambda_4: Function3<RowScope, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        -1722451129,
        false,
        { `$this$TextButton`: RowScope, `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 0x51) == 16 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                // A fixed literal label, so it does not change with the locale, unlike the
                // stringResource entries.
                TextKt.Text__4IGK_g(
                    "\u09b8\u09b0\u09bf\u09af\u09bc\u09c7 \u09a6\u09bf\u09a8",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    `$composer`, 6, 0, 131070,
                )
            }
        },
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Button content slot with a literal label. Its body is independent of the receiver scope.
     */
    @Suppress("PrivatePropertyName")
    internal val lambda_5: Function3<RowScope, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        -1235377403,
        false,
        { `$this$Button`: RowScope, `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 0x51) == 16 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                // The label is written directly in source, so a translation has to be edited here
                // and not in resources.
                TextKt.Text__4IGK_g(
                    "নিযুক্ত করুন",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    `$composer`, 6, 0, 131070,
                )
            }
        },
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Plain two-argument slot that takes no RowScope receiver, so its skip test uses 0xb and 2.
     */
    @Suppress("PrivatePropertyName")
    internal val lambda_6: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        1831274976,
        false,
        { `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                // This same literal appears in several other slots here. Changing one does not
                // change the rest.
                TextKt.Text__4IGK_g(
                    "বাতিল",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    `$composer`, 6, 0, 131070,
                )
            }
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * Second slot with the same label text, kept as a separate instance with its own key. The
     * lambdas are not interchangeable when they are used in different call sites.
     */
    @Suppress("PrivatePropertyName")
    internal val lambda_7: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        575022117,
        false,
        { `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                TextKt.Text__4IGK_g(
                    "বাতিল",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    `$composer`, 6, 0, 131070,
                )
            }
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * TextButton content slot with a fixed literal label.
     */
    @Suppress("PrivatePropertyName")
    internal val lambda_8: Function3<RowScope, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        1981766986,
        false,
        { `$this$TextButton`: RowScope, `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 0x51) == 16 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                TextKt.Text__4IGK_g(
                    "মেয়াদ বাড়ান",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    `$composer`, 6, 0, 131070,
                )
            }
        },
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * TextButton content slot. Its label text matches the two-argument slots, but it keeps its own
     * RowScope signature.
     */
    @Suppress("PrivatePropertyName")
    internal val lambda_9: Function3<RowScope, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        1049167403,
        false,
        { `$this$TextButton`: RowScope, `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 0x51) == 16 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                TextKt.Text__4IGK_g(
                    "বাতিল",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    `$composer`, 6, 0, 131070,
                )
            }
        },
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Button content slot with a fixed literal label.
     */
    @Suppress("PrivatePropertyName")
    internal val lambda_10: Function3<RowScope, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        -1799219027,
        false,
        { `$this$Button`: RowScope, `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 0x51) == 16 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                TextKt.Text__4IGK_g(
                    "বাতিল করুন",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    `$composer`, 6, 0, 131070,
                )
            }
        },
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Confirm-style two-argument slot with a literal label, not a resource.
     */
    @Suppress("PrivatePropertyName")
    internal val lambda_11: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        -1932433417,
        false,
        { `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                TextKt.Text__4IGK_g(
                    "নিশ্চিত করুন",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    `$composer`, 6, 0, 131070,
                )
            }
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * Two-argument slot whose label duplicates others above. Each instance keeps a distinct key.
     */
    @Suppress("PrivatePropertyName")
    internal val lambda_12: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        1395618478,
        false,
        { `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                TextKt.Text__4IGK_g(
                    "বাতিল",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    `$composer`, 6, 0, 131070,
                )
            }
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * Repeats the confirm label of an earlier slot. It is a separate lambda so that each dialog
     * call site keeps its own group.
     */
    @Suppress("PrivatePropertyName")
    internal val lambda_13: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        912217079,
        false,
        { `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                TextKt.Text__4IGK_g(
                    "নিশ্চিত করুন",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    `$composer`, 6, 0, 131070,
                )
            }
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * Last shared slot in this object. A new slot needs a key not already used above.
     */
    @Suppress("PrivatePropertyName")
    internal val lambda_14: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        -1893470354,
        false,
        { `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                TextKt.Text__4IGK_g(
                    "বাতিল",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    `$composer`, 6, 0, 131070,
                )
            }
        },
    ) as Function2<Composer, Int, Unit>
}
