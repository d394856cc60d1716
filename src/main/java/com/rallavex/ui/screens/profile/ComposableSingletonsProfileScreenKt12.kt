package com.rallavex.ui.screens.profile

import androidx.compose.material3.AppBarKt
import androidx.compose.runtime.Composer

/**
 * Shared top app bar slot. Its title comes from the lambda_1 content of the profile screen's
 * singleton object.
 */
@Suppress("FunctionName")
internal object ComposableSingletonsProfileScreenKt12 : Function2<Composer, Int, Unit> {
    override fun invoke(`$composer`: Composer, `$changed`: Int) {
        // Skips recomposition only when the composer is skipping and the change flags show nothing
        // changed.
        if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            // Only the title is supplied. The remaining arguments stay null and use the defaults
            // selected by the mask.
            AppBarKt.TopAppBar(
                `ComposableSingletons$ProfileScreenKt`.lambda_1,
                null,
                null,
                null,
                null,
                null,
                null,
                `$composer`,
                6,
                126,
            )
        }
    }
}
