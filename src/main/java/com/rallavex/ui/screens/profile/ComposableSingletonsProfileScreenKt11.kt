package com.rallavex.ui.screens.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Event
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer

/**
 * Shared icon slot for the events entry. It has no state and is reused as a single object.
 */
@Suppress("FunctionName")
internal object ComposableSingletonsProfileScreenKt11 : Function2<Composer, Int, Unit> {
    override fun invoke(`$composer`: Composer, `$changed`: Int) {
        // The group is skipped only when the composer is skipping and the inputs are unchanged.
        if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            // The content description is null, so accessibility services treat the icon as
            // decorative and the label beside it carries the meaning.
            IconKt.Icon_ww6aTOc(
                Icons.Filled.Event,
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
