package com.rallavex.ui.screens.profile

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.StringResources_androidKt
import com.rallavex.R

/**
 * Shared text slot showing the events title from string resources.
 */
@Suppress("FunctionName")
internal object ComposableSingletonsProfileScreenKt10 : Function2<Composer, Int, Unit> {
    override fun invoke(`$composer`: Composer, `$changed`: Int) {
        // The group is skipped only when the composer is skipping and the change flags are
        // unchanged.
        if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            // Resolved with stringResource on each run, so the label follows locale changes.
            TextKt.Text__4IGK_g(
                StringResources_androidKt.stringResource(R.string.events_title, `$composer`, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                `$composer`, 0, 0, 131070,
            )
        }
    }
}
