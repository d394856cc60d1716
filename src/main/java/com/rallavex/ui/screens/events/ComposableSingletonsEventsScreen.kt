/*
 * Keeps composable lambdas as fields of a single object, so callers can pass the same instances as
 * slot content (titles, icons, button and field labels) and avoid building new lambdas on each
 * recomposition. Most fields read their text through stringResource when they run, so that text
 * follows the current configuration. The receiver types RowScope and LazyItemScope match the slots
 * that take these lambdas.
 */
package com.rallavex.ui.screens.events

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

internal object ComposableSingletonsEventsScreen {
    val titleText: @Composable () -> Unit = {
        Text(stringResource(R.string.events_title))
    }

    val backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.login_back))
    }

    val newEventText: @Composable () -> Unit = {
        Text(stringResource(R.string.events_new))
    }

    /**
     * A null contentDescription means accessibility services do not announce this icon.
     */
    val addIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Add, contentDescription = null)
    }

    /**
     * With the LazyItemScope receiver, this can only run inside a lazy list item block.
     */
    val emptyUpcomingText: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.events_none_upcoming),
            style = MaterialTheme.typography.bodyLarge
        )
    }

    val saveButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.dialog_save))
    }

    val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.dialog_cancel))
    }

    val newEventTitleText: @Composable () -> Unit = {
        Text(stringResource(R.string.events_new))
    }

    /**
     * This label and the next two are fixed escaped literals, not resources, so their text stays
     * the same whatever the device locale.
     */
    val eventNameLabel: @Composable () -> Unit = {
        Text("\u0985\u09a8\u09c1\u09b7\u09cd\u09a0\u09be\u09a8\u09c7\u09b0 \u09a8\u09be\u09ae")
    }

    val locationLabel: @Composable () -> Unit = {
        Text("\u09b8\u09cd\u09a5\u09be\u09a8")
    }

    val descriptionLabel: @Composable () -> Unit = {
        Text("\u09ac\u09bf\u09b8\u09cd\u09a4\u09be\u09b0\u09bf\u09a4 (\u0990\u099a\u09cd\u099b\u09bf\u0995)")
    }

    val dateOkButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.dialog_ok))
    }

    val dateCancelButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.dialog_cancel))
    }
}
