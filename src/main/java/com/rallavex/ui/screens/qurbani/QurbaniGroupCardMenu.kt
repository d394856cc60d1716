package com.rallavex.ui.screens.qurbani

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class QurbaniGroupCardMenu(
    private val showMenu: MutableState<Boolean>,
    private val showEditCostDialog: MutableState<Boolean>,
    private val showDeleteConfirm: MutableState<Boolean>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Skips the whole menu body when the changed bits mark the arguments as unchanged and the
        // composer allows skipping. Neither item is then rebuilt.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Closes the menu and opens the edit cost dialog
            composer.startReplaceableGroup(-683078618)
            // The click lambda is remembered in its own group, so every recomposition reuses the
            // first instance instead of allocating a new one.
            var onEditCost = composer.rememberedValue()
            if (onEditCost === Composer.Empty) {
                // The menu is hidden before the dialog flag is set, so the dialog never opens over
                // a still-open menu.
                onEditCost = {
                    QurbaniScreenKt.`QurbaniGroupCard$lambda$10`(this.showMenu, false)
                    QurbaniScreenKt.`QurbaniGroupCard$lambda$13`(this.showEditCostDialog, true)
                }
                composer.updateRememberedValue(onEditCost)
            }
            composer.endReplaceableGroup()
            // The text is a shared singleton lambda, so it is never recreated per card.
            DropdownMenuItem(text = `ComposableSingletons$QurbaniScreenKt`.INSTANCE.`getLambda_8$app_release`(), onClick = onEditCost as () -> Unit, leadingIcon = null, modifier = null, trailingIcon = null, enabled = false, colors = null, contentPadding = null, interactionSource = null, composer = composer, changed = 54, changed1 = 508)
            // Closes the menu and asks to confirm the deletion
            composer.startReplaceableGroup(-683066651)
            var onDelete = composer.rememberedValue()
            if (onDelete === Composer.Empty) {
                // As with edit, the menu closes first. The delete itself waits for the confirm
                // dialog.
                onDelete = {
                    QurbaniScreenKt.`QurbaniGroupCard$lambda$10`(this.showMenu, false)
                    QurbaniScreenKt.`QurbaniGroupCard$lambda$16`(this.showDeleteConfirm, true)
                }
                composer.updateRememberedValue(onDelete)
            }
            composer.endReplaceableGroup()
            DropdownMenuItem(text = `ComposableSingletons$QurbaniScreenKt`.INSTANCE.`getLambda_9$app_release`(), onClick = onDelete as () -> Unit, leadingIcon = null, modifier = null, trailingIcon = null, enabled = false, colors = null, contentPadding = null, interactionSource = null, composer = composer, changed = 54, changed1 = 508)
        }
    }
}
