package com.rallavex.ui.screens.admin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

// Shared composable lambdas used by the admin table screen.
@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsAdminTableScreen {
  /**
   * This reuses the login screen's back string, so renaming that resource changes this label too.
   */
  internal val backIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.AutoMirrored.Filled.ArrowBack,
      contentDescription = stringResource(R.string.login_back),
    )
  }

  internal val addRecordIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Add,
      contentDescription = stringResource(R.string.admin_add_record),
    )
  }

  internal val searchHintText: @Composable () -> Unit = {
    Text(text = stringResource(R.string.admin_search_hint))
  }

  /**
   * The null description makes screen readers skip this icon, so it is announced only by the
   * search hint in searchHintText.
   */
  internal val searchIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Search, contentDescription = null)
  }

  /**
   * The RowScope receiver lets this load-more label fill a row-scoped content slot, such as a
   * button's.
   */
  internal val loadMoreText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.admin_load_more))
  }
}
