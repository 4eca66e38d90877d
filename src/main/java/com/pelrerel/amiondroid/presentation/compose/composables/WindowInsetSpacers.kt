package com.pelrerel.amiondroid.presentation.compose.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.a_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Spacer sized by the navigation bar inset
@Composable
fun NavigationBarInsetSpacer() {
    Spacer(modifier = a_2.m(Modifier))
}
