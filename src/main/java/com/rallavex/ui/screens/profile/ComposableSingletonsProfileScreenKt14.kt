package com.rallavex.ui.screens.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Payments
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer

/**
 * Shared icon slot for the funds entry. It has no state and is reused as one object.
 */
@Suppress("FunctionName")
internal object ComposableSingletonsProfileScreenKt14 : Function2<Composer, Int, Unit> {
    override fun invoke(`$composer`: Composer, `$changed`: Int) {
        // Skips recomposition only when the composer is skipping and nothing changed.
        if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            // The null content description marks the icon as decorative, and the adjacent text
            // supplies the spoken label.
            IconKt.Icon_ww6aTOc(
                Icons.Filled.Payments,
                null,
                null,
                0L,
                `$composer`,
                48,
                12,
            )
        }
    }
}
