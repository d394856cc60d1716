package com.rallavex.ui.screens.profile

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight

/**
 * Shared header text for the profile screen, drawn in bold weight.
 */
@Suppress("FunctionName")
internal object ComposableSingletonsProfileScreenKt2 : Function2<Composer, Int, Unit> {
    override fun invoke(`$composer`: Composer, `$changed`: Int) {
        // Skips recomposition only when the composer allows skipping and nothing has changed.
        if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            // The changed and default masks differ from the plain text slots because a font weight
            // is supplied here. Keep them matched with the argument list.
            TextKt.Text__4IGK_g(
                "\u0985\u09cd\u09af\u09be\u09aa \u0985\u09cd\u09af\u09be\u09a1\u09ae\u09bf\u09a8 \u09aa\u09cb\u09b0\u09cd\u099f\u09be\u09b2",
                null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                `$composer`, 196614, 0, 131038,
            )
        }
    }
}
