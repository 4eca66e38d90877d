/*
 * Holds one prebuilt composable lambda that draws the search drawable as an Icon, tinted with the
 * current theme's icon tint and given an empty content description.
 */
package com.pelrerel.amiondroid.presentation.features.staffSearch.toolbar

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors

internal object SearchToolbarComposeSingletons {
    internal val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.dox_search),
            contentDescription = "",
            tint = amionColors.current.iconTint
        )
    }
}
