/*
 * Renders one pledge row for a lazy list. It picks the pledge by its position in items and shows
 * the pledged and paid amounts as taka in Bangla digits, with the status text from
 * pledgeStatusLabel.
 */
package com.rallavex.ui.screens.projects

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.rallavex.data.model.ChandaPledge
import com.rallavex.prayer.toBanglaDigits

// One row of the pledge list: member name, pledged and paid amounts, and status.
@Composable
internal fun LazyItemScope.PledgeItemContent(
    items: List<ChandaPledge>,
    index: Int,
) {
    // index must be inside items, or this throws; toLong drops any fractional part of the amounts.
    val pledge = items[index]
    ListItem(
        headlineContent = { Text(pledge.user.name) },
        supportingContent = {
            Text(
                "অঙ্গীকার ৳${toBanglaDigits(pledge.pledgedAmount.toLong())} · " +
                    "দিয়েছেন ৳${toBanglaDigits(pledge.paidAmount.toLong())}",
            )
        },
        trailingContent = {
            Text(pledgeStatusLabel(pledge.status), style = MaterialTheme.typography.labelLarge)
        },
    )
}
