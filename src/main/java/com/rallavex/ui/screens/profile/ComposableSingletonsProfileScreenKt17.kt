package com.rallavex.ui.screens.profile

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.StringResources_androidKt
import com.rallavex.R

/**
 * Shared text slot for the profile_my_samaj label from string resources.
 */
@Suppress("FunctionName")
internal object ComposableSingletonsProfileScreenKt17 : Function2<Composer, Int, Unit> {
    override fun invoke(`$composer`: Composer, `$changed`: Int) {
        // The group is skipped only when the composer is skipping and nothing has changed.
        if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            // Resolved with stringResource at composition, so the label follows the active locale.
            TextKt.Text__4IGK_g(
                StringResources_androidKt.stringResource(R.string.profile_my_samaj, `$composer`, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                `$composer`, 0, 0, 131070,
            )
        }
    }
}
