package com.rallavex.ui.screens.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pets
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer

/**
 * Shared icon slot for the qurbani entry. It is reused as a single stateless object.
 */
@Suppress("FunctionName")
internal object ComposableSingletonsProfileScreenKt16 : Function2<Composer, Int, Unit> {
    override fun invoke(`$composer`: Composer, `$changed`: Int) {
        // Skips recomposition only when the composer is skipping and the inputs are unchanged.
        if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            // The null content description keeps this icon out of accessibility announcements, and
            // the neighbouring text gives the label.
            IconKt.Icon_ww6aTOc(
                Icons.Filled.Pets,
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
