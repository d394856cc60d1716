package com.rallavex.ui.screens.profile

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.StringResources_androidKt
import com.rallavex.R

/**
 * Shared title-slot content for the profile screen. As a stateless singleton, the same function
 * object is reused on every recomposition.
 */
@Suppress("FunctionName")
internal object ComposableSingletonsProfileScreenKt1 : Function2<Composer, Int, Unit> {
    override fun invoke(`$composer`: Composer, `$changed`: Int) {
        // The whole group is skipped only when the composer is skipping and the change flags
        // report unchanged input.
        if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            // The profile title is resolved from resources each time the content runs, so it
            // follows the current locale.
            TextKt.Text__4IGK_g(
                StringResources_androidKt.stringResource(R.string.profile_title, `$composer`, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                `$composer`, 0, 0, 131070,
            )
        }
    }
}
