package com.rallavex.ui.screens.projects

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.rallavex.prayer.toBanglaDigits

// Label of a preset pledge amount, shown in taka with Bangla digits.
internal class PledgePresetText(private val preset: Int) : @Composable () -> Unit {
    @Composable override fun invoke() {
        // Int preset is passed straight through; the taka sign is prefixed to the converted
        // digits.
        Text("৳${toBanglaDigits(preset)}")
    }
}
