/*
 * Holds reusable composable slot lambdas for an admin portal screen: a title, a back-navigation
 * icon, and two section headers. The headers are typed as LazyItemScope extensions, so they can be
 * passed directly as content to a lazy list's item calls. All text here comes from string
 * resources rather than literals, so it follows the app's localized resources.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.rallavex.R

internal val AdminPortalTitle: @Composable () -> Unit = { Text(stringResource(R.string.admin_portal_title)) }

/**
 * The same resource string serves as the icon's content description for accessibility services.
 */
internal val AdminPortalBackIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.login_back)) }

internal val AdminPortalOverviewHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
        stringResource(R.string.admin_section_overview),
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.Bold,
    )
}

/**
 * The spacer adds 8 dp above this heading, and the hint below it uses a smaller, muted style.
 */
internal val AdminPortalTablesHeader: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(8.dp))
    Text(
        stringResource(R.string.admin_section_tables),
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.Bold,
    )
    Text(
        stringResource(R.string.admin_section_tables_hint),
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}
