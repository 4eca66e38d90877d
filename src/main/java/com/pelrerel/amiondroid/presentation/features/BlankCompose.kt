/*
 * Draws a full-size box in the theme's primary color with no children, so the start destination
 * shows only a solid fill.
 */
package com.pelrerel.amiondroid.presentation.features

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.ramcosta.composedestinations.annotation.RootNavGraph

// Empty screen used as the root/start destination of the navigation graph
@RootNavGraph(start = true)
@Composable
fun BlankScreen() {
    // The color comes from amionColors.current rather than a fixed value, so the fill follows the
    // theme's primary color.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(color = amionColors.current.primary)
    )
}
