/*
 * Wraps Column and Row so their children are centred on both axes, and passes the caller's
 * modifier through unchanged.
 */
package com.pelrerel.amiondroid.presentation.compose.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Content keeps ColumnScope as its receiver, so children can still use weight and align.
 */
@Composable
fun CenteredColumn(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) =
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) { content() }

/**
 * Content gets no RowScope receiver, so RowScope modifiers such as weight cannot be used inside
 * it.
 */
@Composable
fun CenteredRow(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) =
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) { content() }
