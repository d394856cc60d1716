package com.rallavex.ui.screens.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.material.icons.filled.AdminPanelSettings
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.VolunteerActivism
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The profile's settings entries. The management entries (admin portal, committees, welfare,
 * moderation) show only with the right to use them; the rest show to every member.
 */
@Composable
internal fun SettingsList(
    isAppAdmin: Boolean,
    canManageCommittees: Boolean,
    canManageWelfare: Boolean,
    onOpenAdminPortal: () -> Unit,
    onOpenCommittees: () -> Unit,
    onOpenWelfare: () -> Unit,
    canModerate: Boolean,
    onOpenModeration: () -> Unit,
    onOpenFunds: () -> Unit,
    onOpenQurbani: () -> Unit,
    onOpenEvents: () -> Unit,
    onOpenSamajMembers: () -> Unit,
    onShowChangePin: () -> Unit,
    onShowHelp: () -> Unit,
    onShowAbout: () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        if (isAppAdmin) {
            SettingsEntry(ProfileAdminPortalText, { Icon(Icons.Filled.AdminPanelSettings, null) }, onOpenAdminPortal)
        }
        if (canManageCommittees) {
            SettingsEntry({ CommitteeManagementText() }, { AccountTreeIcon() }, onOpenCommittees)
        }
        if (canManageWelfare) {
            SettingsEntry({ ReliefListText() }, { Icon(Icons.Filled.VolunteerActivism, null) }, onOpenWelfare)
        }
        if (canModerate) {
            SettingsEntry({ ModerationTitleText() }, { FlagIcon() }, onOpenModeration)
        }
        SettingsEntry(ProfileMySamajText, ProfileMySamajIcon, onOpenSamajMembers)
        SettingsEntry(ProfileFundsText, ProfileFundsIcon, onOpenFunds)
        SettingsEntry(ProfileQurbaniText, ProfileQurbaniIcon, onOpenQurbani)
        SettingsEntry(ProfileEventsText, ProfileEventsIcon, onOpenEvents)
        HorizontalDivider()
        SettingsEntry(ProfileChangePinEntryText, { Icon(Icons.Filled.Lock, null) }, onShowChangePin)
        SettingsEntry({ Text("সাহায্য") }, { Icon(Icons.AutoMirrored.Filled.HelpOutline, null) }, onShowHelp)
        SettingsEntry({ Text("অ্যাপ সম্পর্কে") }, { Icon(Icons.Filled.Info, null) }, onShowAbout)
    }
}

@Composable
private fun SettingsEntry(title: @Composable () -> Unit, icon: @Composable () -> Unit, onClick: () -> Unit) {
    ListItem(
        headlineContent = title,
        leadingContent = icon,
        modifier = Modifier.clickable(onClick = onClick),
    )
}
