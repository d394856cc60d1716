/*
 * Stores the fixed icons and labels of the samaj area screen as composable lambdas, so callers can
 * pass them into slots instead of building new ones. Every text is a Bengali literal rather than a
 * string resource, so it does not follow the device locale. Each member is an internal var, so
 * code in the same module can replace a lambda before it is composed.
 */
package com.rallavex.ui.screens.samaj

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared composable lambdas for the samaj area screen.
internal object ComposableSingletonsSamajAreaScreen {
  internal var titleText: @Composable () -> Unit = {
	 Text("সমাজের এলাকা")
  }

  /**
   * The content description here is a literal, unlike the resource-based back icon used for the
   * members screen.
   */
  internal var backIcon: @Composable () -> Unit = {
	 Icon(Icons.AutoMirrored.Filled.ArrowBack, "ফিরে যান")
  }

  internal var myLocationIcon: @Composable () -> Unit = {
	 Icon(Icons.Filled.MyLocation, "আমার অবস্থান")
  }

  internal var circleAreaText: @Composable () -> Unit = {
	 Text("গোল এলাকা")
  }

  internal var drawBoundaryText: @Composable () -> Unit = {
	 Text("সীমানা আঁকুন")
  }

  /**
   * The RowScope receiver lets this lambda fill a Row-scoped slot such as a button's content, and
   * the 4.dp spacer keeps the icon and label apart.
   */
  internal var undoLastButtonContent: @Composable RowScope.() -> Unit = {
	 Icon(Icons.AutoMirrored.Filled.Undo, null)
	 Spacer(Modifier.width(4.dp))
	 Text("শেষটি মুছুন")
  }

  /**
   * Same layout as undoLastButtonContent. The null description keeps screen readers from reading
   * the label twice.
   */
  internal var clearAllButtonContent: @Composable RowScope.() -> Unit = {
	 Icon(Icons.Filled.Delete, null)
	 Spacer(Modifier.width(4.dp))
	 Text("সব মুছুন")
  }
}
