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
    internal val lambda_1: @Composable () -> Unit = { androidx.compose.material3.Text(stringResource(R.string.notifications_title)) }

    internal val lambda_2: @Composable () -> Unit = {
        // The content description reuses the "new notification" string so the add button is
        // announced with the same wording as the lambda_8 label.
        androidx.compose.material3.Icon(
            Icons.Filled.Add,
            contentDescription = stringResource(R.string.notifications_new),
        )
    }

    /**
     * Takes a RowScope because it fills a button slot in a row; the error color marks the
     * destructive delete action.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text(
            stringResource(R.string.post_delete),
            color = MaterialTheme.colorScheme.error,
        )
    }

    /**
     * Same cancel label as lambda_7, kept as a separate instance, so one may
     * change without touching the other.
     */
    internal val lambda_4: @Composable RowScope.() -> Unit = { androidx.compose.material3.Text(stringResource(R.string.dialog_cancel)) }

    internal val lambda_5: @Composable () -> Unit = { androidx.compose.material3.Text(stringResource(R.string.post_delete)) }

    internal val lambda_6: @Composable () -> Unit = {
        // The delete icon is tinted with the error color to match the red delete text in
        // lambda_3.
        androidx.compose.material3.Icon(
            Icons.Filled.Delete,
            contentDescription = stringResource(R.string.post_delete),
            tint = MaterialTheme.colorScheme.error,
        )
    }

    internal val lambda_7: @Composable RowScope.() -> Unit = { androidx.compose.material3.Text(stringResource(R.string.dialog_cancel)) }

    internal val lambda_8: @Composable () -> Unit = {
        androidx.compose.material3.Text(stringResource(R.string.notifications_new))
    }

    internal val lambda_9: @Composable () -> Unit = { androidx.compose.material3.Text(stringResource(R.string.notifications_title_hint)) }

    /**
     * The body hint is separate from the title hint in lambda_9, so each field keeps its own
     * placeholder text.
     */
    internal val lambda_10: @Composable () -> Unit = { androidx.compose.material3.Text(stringResource(R.string.notifications_body_hint)) }
}
