package com.rallavex.ui.screens.notifications

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

/**
 * Each composable lambda here is created once and reused, so recomposition passes the same
 * instance and skips rebuilding it.
 */
internal object ComposableSingletonsNotificationsScreen {
    internal val titleText: @Composable () -> Unit = { androidx.compose.material3.Text(stringResource(R.string.notifications_title)) }

    internal val newNotificationIcon: @Composable () -> Unit = {
        // The content description reuses the "new notification" string so the add button is
        // announced with the same wording as the newNotificationTitleText label.
        androidx.compose.material3.Icon(
            Icons.Filled.Add,
            contentDescription = stringResource(R.string.notifications_new),
        )
    }

    /**
     * Takes a RowScope because it fills a button slot in a row; the error color marks the
     * destructive delete action.
     */
    internal val deleteButtonText: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text(
            stringResource(R.string.post_delete),
            color = MaterialTheme.colorScheme.error,
        )
    }

    /**
     * Same cancel label as broadcastCancelText, kept as a separate instance, so one may
     * change without touching the other.
     */
    internal val deleteCancelText: @Composable RowScope.() -> Unit = { androidx.compose.material3.Text(stringResource(R.string.dialog_cancel)) }

    internal val deleteTitleText: @Composable () -> Unit = { androidx.compose.material3.Text(stringResource(R.string.post_delete)) }

    internal val deleteIcon: @Composable () -> Unit = {
        // The delete icon is tinted with the error color to match the red delete text in
        // deleteButtonText.
        androidx.compose.material3.Icon(
            Icons.Filled.Delete,
            contentDescription = stringResource(R.string.post_delete),
            tint = MaterialTheme.colorScheme.error,
        )
    }

    internal val broadcastCancelText: @Composable RowScope.() -> Unit = { androidx.compose.material3.Text(stringResource(R.string.dialog_cancel)) }

    internal val newNotificationTitleText: @Composable () -> Unit = {
        androidx.compose.material3.Text(stringResource(R.string.notifications_new))
    }

    internal val titleHintText: @Composable () -> Unit = { androidx.compose.material3.Text(stringResource(R.string.notifications_title_hint)) }

    /**
     * The body hint is separate from the title hint in titleHintText, so each field keeps its own
     * placeholder text.
     */
    internal val bodyHintText: @Composable () -> Unit = { androidx.compose.material3.Text(stringResource(R.string.notifications_body_hint)) }
}
