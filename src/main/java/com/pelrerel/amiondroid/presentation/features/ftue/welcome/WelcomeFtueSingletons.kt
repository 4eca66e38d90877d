package com.pelrerel.amiondroid.presentation.features.ftue.welcome

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelrerel.amiondroid.presentation.R

// Content of the "get started" text button
internal val getStartedContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.get_started))
}
