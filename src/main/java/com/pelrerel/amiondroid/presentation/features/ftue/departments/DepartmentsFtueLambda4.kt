/*
 * Holds a composable lambda that draws the ic_close drawable through vz1.b.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.departments

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.theme.colorOnBackground
import o.tk0
import o.vz1
import o.w7

/**
 * Unlike the search icon lambda, this call also passes colorOnBackground() as an extra argument
 * after the modifier.
 */
internal val departmentsFtueCloseIcon: @Composable () -> Unit = {
    val modifier = w7.a(Modifier, tk0.d())
    vz1.b(
        painterResource(R.drawable.ic_close),
        "", modifier,
        colorOnBackground()
    )
}
