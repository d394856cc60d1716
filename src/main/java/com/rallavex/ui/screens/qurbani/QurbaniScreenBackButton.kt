package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer

/**
 * Content slot that shows a single icon button running onBack.
 */
internal class QurbaniScreenBackButton(private val onBack: () -> Unit) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips recomposition when onBack is unchanged and skipping is allowed.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            IconButton(onClick = onBack, modifier = null, enabled = false, colors = null, interactionSource = null, content = `ComposableSingletons$QurbaniScreenKt`.INSTANCE.`getLambda_2$app_release`(), composer = composer, changed = 196608, changed1 = 30)
        }
    }
}
