/*
 * Holds two lazy-list item lambdas: one shows InfiniteLoadingListItem and the other
 * NavigationBarInsetSpacer, both called with default arguments.
 */
package com.pelrerel.amiondroid.presentation.compose.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsPaginatedLazyColumn {
  @JvmField
  internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
    InfiniteLoadingListItem(
    )
  }

  @JvmField
  internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
    NavigationBarInsetSpacer(
    )
  }
}
