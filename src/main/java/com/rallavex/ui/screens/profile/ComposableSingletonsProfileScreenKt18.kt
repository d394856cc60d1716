package com.rallavex.ui.screens.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer

/**
 * Shared icon slot for the profile_my_samaj entry. It has no state and is reused as one object.
 */
@Suppress("FunctionName")
internal object ComposableSingletonsProfileScreenKt18 : Function2<Composer, Int, Unit> {
    override fun invoke(`$composer`: Composer, `$changed`: Int) {
        // Skips recomposition only when the composer is skipping and the change flags are
        // unchanged.
        if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            // The null content description marks the icon as decorative, and the text next to it
            // provides the accessible label.
            IconKt.Icon_ww6aTOc(
                Icons.Filled.Groups,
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
