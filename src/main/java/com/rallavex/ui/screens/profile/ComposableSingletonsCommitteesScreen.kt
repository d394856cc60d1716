package com.rallavex.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

/**
 * Holds one reusable lambda per fixed piece of content in the committees screen, so each instance
 * is created once and shared across recompositions instead of being rebuilt on every pass.
 */
object ComposableSingletonsCommitteesScreen {
    /**
     * Title slot: shows the committees title from string resources.
     */
    @Suppress("PrivatePropertyName")
    internal val titleText: @Composable () -> Unit = {
        // The title is read through stringResource on every composition, so it follows the
        // current locale and configuration instead of being fixed when the lambda is
        // created.
        Text(stringResource(R.string.committees_title))
    }

    /**
     * Navigation icon slot: shows the auto-mirrored back arrow, which flips direction under
     * right-to-left layouts.
     */
    @Suppress("PrivatePropertyName")
    internal val backIcon: @Composable () -> Unit = {
        // The content description comes from a string resource, so accessibility services
        // announce a localized label for the back control.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.login_back))
    }

    /**
     * Button content for RowScope.
     */
    @Suppress("PrivatePropertyName")
    internal val createDefaultsButtonText: @Composable RowScope.() -> Unit = {
        Text("\u09a1\u09bf\u09ab\u09b2\u09cd\u099f \u0995\u09ae\u09bf\u099f\u09bf \u09a4\u09c8\u09b0\u09bf \u0995\u09b0\u09c1\u09a8")
    }

    /**
     * TextButton content slot.
     */
    @Suppress("PrivatePropertyName")
    internal val removeButtonText: @Composable RowScope.() -> Unit = {
        // A fixed literal label, so it does not change with the locale, unlike the
        // stringResource entries.
        Text("\u09b8\u09b0\u09bf\u09af\u09bc\u09c7 \u09a6\u09bf\u09a8")
    }

    /**
     * Button content slot with a literal label. Its body is independent of the receiver scope.
     */
    @Suppress("PrivatePropertyName")
    internal val appointButtonText: @Composable RowScope.() -> Unit = {
        // The label is written directly in source, so a translation has to be edited here
        // and not in resources.
        Text("নিযুক্ত করুন")
    }

    /**
     * Plain slot that takes no RowScope receiver.
     */
    @Suppress("PrivatePropertyName")
    internal val cancelText: @Composable () -> Unit = {
        // This same literal appears in several other slots here. Changing one does not
        // change the rest.
        Text("বাতিল")
    }

    /**
     * Second slot with the same label text, kept as a separate instance.
     */
    @Suppress("PrivatePropertyName")
    internal val secondCancelText: @Composable () -> Unit = {
        Text("বাতিল")
    }

    /**
     * TextButton content slot with a fixed literal label.
     */
    @Suppress("PrivatePropertyName")
    internal val extendTermButtonText: @Composable RowScope.() -> Unit = {
        Text("মেয়াদ বাড়ান")
    }

    /**
     * TextButton content slot. Its label text matches the plain slots, but it keeps its own
     * RowScope signature.
     */
    @Suppress("PrivatePropertyName")
    internal val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text("বাতিল")
    }

    /**
     * Button content slot with a fixed literal label.
     */
    @Suppress("PrivatePropertyName")
    internal val cancelActionButtonText: @Composable RowScope.() -> Unit = {
        Text("বাতিল করুন")
    }

    /**
     * Confirm-style plain slot with a literal label, not a resource.
     */
    @Suppress("PrivatePropertyName")
    internal val confirmText: @Composable () -> Unit = {
        Text("নিশ্চিত করুন")
    }

    /**
     * Plain slot whose label duplicates others above.
     */
    @Suppress("PrivatePropertyName")
    internal val thirdCancelText: @Composable () -> Unit = {
        Text("বাতিল")
    }

    /**
     * Repeats the confirm label of an earlier slot. It is a separate lambda so that each dialog
     * call site keeps its own group.
     */
    @Suppress("PrivatePropertyName")
    internal val secondConfirmText: @Composable () -> Unit = {
        Text("নিশ্চিত করুন")
    }

    /**
     * Last shared slot in this object.
     */
    @Suppress("PrivatePropertyName")
    internal val fourthCancelText: @Composable () -> Unit = {
        Text("বাতিল")
    }
}
