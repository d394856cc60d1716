/*
 * Holds three fixed Bengali button labels as composable lambdas with a RowScope receiver, so each
 * fits a Material3 button's content slot.
 */
package com.rallavex.ui.screens.receipt

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// রশিদ ডায়ালগের বাটনগুলোর লেখা
object ComposableSingletonsReceiptDialog {

    /**
     * Created once and reused.
     */
    internal val whatsAppButtonText: @Composable RowScope.() -> Unit = {
        Text("WhatsApp-এ পাঠান")
    }

    internal val otherShareButtonText: @Composable RowScope.() -> Unit = {
        Text("অন্যভাবে শেয়ার")
    }

    internal val closeButtonText: @Composable RowScope.() -> Unit = {
        Text("বন্ধ করুন")
    }
}
