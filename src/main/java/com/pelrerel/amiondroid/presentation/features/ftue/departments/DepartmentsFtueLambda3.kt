/*
 * Holds a composable lambda that passes the value of cm.c() to vz1.a, together with the same w7.a
 * modifier and colorOnBackground().
 */
package com.pelrerel.amiondroid.presentation.features.ftue.departments

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelrerel.amiondroid.presentation.compose.theme.colorOnBackground
import o.cm
import o.tk0
import o.vz1
import o.w7

internal val departmentsFtueVectorIcon: @Composable () -> Unit = {
    val modifier = w7.a(Modifier, tk0.d())
    vz1.a(
        cm.c(),
        "", modifier,
        colorOnBackground()
    )
}
