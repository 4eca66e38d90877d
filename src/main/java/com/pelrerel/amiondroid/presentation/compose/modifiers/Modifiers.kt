/*
 * Compose modifier extensions for the app's drawing, click, placeholder and padding needs. The
 * ones that read the amionColors theme or remember state run inside composed, so those reads
 * happen in composition for each element they are applied to. Each extension appends its work to
 * the receiver with then, so it stacks after modifiers already in the chain. The padding helpers
 * only work out Dp values and then delegate to the foundation padding modifier.
 */
package com.pelrerel.amiondroid.presentation.compose.modifiers

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.bottomBarHeight
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

// draws a line along the bottom edge, starting paddingStart in from the start edge
fun Modifier.bottomRectBorder(
    width: Float = 0f,
    color: Color? = null,
    paddingStart: Dp = 0.dp
): Modifier = composed {
    // A null color falls back to the theme's border color, which is why the body runs inside
    // composed.
    val currentColor = color ?: amionColors.current.border

    then(
        Modifier.drawWithCache {
            // drawContent runs first, so the line is painted on top of the element's own content
            // rather than hidden under it.
            onDrawWithContent {
                drawContent()
                // width is a raw pixel stroke, not Dp. The line sits on y = size.height, so the
                // stroke is centred on the bottom edge and runs from paddingStart converted to
                // pixels to the full width.
                drawLine(
                    brush = SolidColor(currentColor),
                    start = Offset(paddingStart.toPx(), size.height),
                    end = Offset(size.width, size.height),
                    strokeWidth = width
                )
            }
        }
    )
}

fun Modifier.clickableNoIndication(
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier = composed {
    // remember keeps one interaction source across recompositions of this element, and indication
    // = null removes the press feedback while the click still works.
    this.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * RoundedCornerShape(50) means 50 percent corners, which gives a pill shape.
 */
fun Modifier.doxPlaceholder(shape: Shape = RoundedCornerShape(50)): Modifier = composed {
    val highlightColor = amionColors.current.placeholderHighlight
    val backgroundColor = amionColors.current.placeholderBackground
    // visible is fixed to true, so any element using this modifier always shows the placeholder.
    // The shimmer restarts from the beginning every 850 ms.
    then(
        placeholder(
            visible = true,
            color = backgroundColor,
            shape = shape,
            highlight = PlaceholderHighlight.shimmer(
                highlightColor = highlightColor,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 850),
                    repeatMode = RepeatMode.Restart
                )
            )
        )
    )
}

// helper function that allows Modifier.then chaining to be wrapped in a conditional
fun Modifier.ifThen(
    condition: Boolean,
    modifier: Modifier.() -> Modifier
): Modifier {
    return if (condition) {
        // The lambda runs on a fresh Modifier, not on this, and its result is appended. For
        // example, ifThen(true) { padding(4.dp) } adds the 4.dp padding after the existing chain.
        then(modifier(Modifier))
    } else {
        this
    }
}

// helper function for cleaner modifiers that allows for a combination of specific padding + padding for all sides + horizontal/vertical padding
fun Modifier.padding(
    all: Dp = 0.dp,
    start: Dp = 0.dp,
    top: Dp = 0.dp,
    end: Dp = 0.dp,
    bottom: Dp = 0.dp,
    horizontal: Dp = 0.dp,
    vertical: Dp = 0.dp
): Modifier {
    // A positive all wins and every other argument is ignored. Zero or negative values count as
    // unset.
    if (all > 0.dp) {
        return then(Modifier.padding(all))
    }
    // A positive horizontal overrides both start and end, and vertical does the same for top and
    // bottom. For example, start = 4.dp with horizontal = 8.dp gives 8.dp on both sides.
    return then(
        Modifier.padding(
            start = if (horizontal > 0.dp) horizontal else start,
            top = if (vertical > 0.dp) vertical else top,
            end = if (horizontal > 0.dp) horizontal else end,
            bottom = if (vertical > 0.dp) vertical else bottom,
        )
    )
}

fun Modifier.paddingWithBottomBar(paddingValues: PaddingValues, layoutDirection: LayoutDirection): Modifier {
    val top = paddingValues.calculateTopPadding()
    // start and end are resolved using the given layoutDirection, so in right-to-left layouts they
    // map to the opposite physical sides.
    val start = paddingValues.calculateStartPadding(layoutDirection)
    val end = paddingValues.calculateEndPadding(layoutDirection)
    val bottom = paddingValues.calculateBottomPadding()

    // The bottom bar's height is added on top of the reported bottom inset. If the scaffold gives
    // 24.dp, the bottom padding becomes 24.dp plus bottomBarHeight.
    return then(
        Modifier.padding(
            top = top,
            start = start,
            end = end,
            bottom = bottom + bottomBarHeight,
        )
    )
}
