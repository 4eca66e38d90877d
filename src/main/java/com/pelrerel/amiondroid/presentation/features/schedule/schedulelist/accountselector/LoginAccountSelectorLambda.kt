package com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.accountselector

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.CircularProgressIndicator

// Content of the centered column: the indicator with all of its default settings.
internal val LoginAccountSelectorLambda: @Composable ColumnScope.() -> Unit = {
    CircularProgressIndicator()
}
