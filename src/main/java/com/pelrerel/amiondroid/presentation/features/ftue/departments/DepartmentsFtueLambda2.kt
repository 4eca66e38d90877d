/*
 * Holds a composable lambda that draws the ic_search drawable through vz1.b.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.departments

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.pelrerel.amiondroid.presentation.R
import o.tk0
import o.vz1
import o.w7

/**
 * The modifier setup from w7.a and tk0.d() is repeated in the vector and close icon lambdas in
 * this package.
 */
internal val departmentsFtueSearchIcon: @Composable () -> Unit = {
    val modifier = w7.a(Modifier, tk0.d())
    vz1.b(
        painterResource(R.drawable.ic_search), "", modifier
    )
}
