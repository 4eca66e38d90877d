/*
 * Holds the placeholder content a Coil SubcomposeAsyncImage shows while an attachment image loads
 * or after it fails. Each lambda is created once in this object, so callers can pass the same
 * instance on every recomposition. Both fill the available space, center their content, and read
 * colors from amionColors.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation.list.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.CenteredColumn
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.features.messaging.errorBackground
import com.pelrerel.amiondroid.presentation.features.messaging.errorIcon
import com.pelrerel.amiondroid.presentation.features.messaging.loadingIndicator

/**
 * Provide singletons to avoid creating new instances on each Lambda expression below
 * */
internal object ComposableSingletonsMessageAttachments {
    /**
     * Loading slot: ignores the Loading state argument and shows only a spinner in the theme's
     * loading color.
     */
    val loading: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        CenteredColumn(
            modifier = Modifier.fillMaxSize(),
        ) {
            CircularProgressIndicator(
                color = amionColors.current.loadingIndicator,
            )
        }
    }
    /**
     * Error slot: the Error state's details are not shown. The user sees an error icon, tinted and
     * on an error background.
     */
    val error: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        CenteredColumn(
            modifier = Modifier
                .background(color = amionColors.current.errorBackground)
                .fillMaxSize(),
        ) {
            Icon(
                painter = painterResource(R.drawable.dox_file_error),
                contentDescription = "error image",
                tint = amionColors.current.errorIcon,
            )
        }
    }
}
