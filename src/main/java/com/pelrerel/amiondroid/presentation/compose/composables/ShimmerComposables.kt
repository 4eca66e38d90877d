/*
 * Builds loading placeholders for several screens out of fixed-size boxes, text and icons, each
 * drawn through the doxPlaceholder modifier in theme colours. The private pieces LargeImage,
 * ShortRow and LongRow are the shared building blocks, and the public list-row placeholders
 * combine them. ShimmerList differs from the rest: its SubcomposeLayout measures one sample of its
 * content, works out how many copies fit the available height, and composes and stacks that many
 * copies. ShimmerCalendar reuses ShimmerListItem below a grid of day cells sized from the screen
 * width.
 */
package com.pelrerel.amiondroid.presentation.compose.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.pelrerel.amiondroid.domain.features.logging.logBreadcrumb
import com.pelrerel.amiondroid.presentation.compose.modifiers.doxPlaceholder
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingSmall
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.pelrerel.amiondroid.presentation.compose.theme.calendarDaysOfWeekHeight
import com.pelrerel.amiondroid.presentation.features.schedule.schedulecalendar.closestDivisible
import com.pelrerel.amiondroid.presentation.features.schedule.schedulecalendar.CalendarShadow
import com.pelrerel.amiondroid.presentation.R

@Composable
fun FtueItemShimmer() {
    // A single short bar inside a full-width padded surface row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(amionColors.current.surface)
            .padding(spacingLarge)
    ) {
        ShortRow()
    }
}

@Composable
private fun LargeImage() {
    // A 40 dp circle. The painter and the tint use the same placeholder colour, so the icon shows
    // as one flat disc before doxPlaceholder draws over it.
    Icon(
        painter = ColorPainter(amionColors.current.placeholder),
        contentDescription = null,
        modifier = Modifier
            .requiredSize(40.dp, 40.dp)
            .doxPlaceholder(shape = CircleShape),
        tint = amionColors.current.placeholder
    )
}

@Composable
private fun ShortRow() {
    // requiredSize fixes the bar at 120 by 19 dp whatever the text measures, so the length of
    // shimmer_text does not change the bar's size.
    Text(
        text = shimmer_text,
        modifier = Modifier
            .requiredSize(width = 120.dp, height = 19.dp)
            .doxPlaceholder()
    )
}

@Composable
private fun LongRow() {
    // The same as ShortRow but 180 dp wide, so the pair reads as a title line over a longer detail
    // line.
    Text(
        text = shimmer_text,
        modifier = Modifier
            .requiredSize(width = 180.dp, height = 19.dp)
            .doxPlaceholder()
    )
}

@Composable
fun ShimmerCalendar(modifier: Modifier = Modifier) {
    // Reading LocalConfiguration makes this recompose when the configuration changes, such as on
    // rotation, so the cell size follows the new width.
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    // Integer division splits the width into seven equal day columns. If closestDivisible(7)
    // yields 357, for example, each cell is 51 dp.
    val size = screenWidth.closestDivisible(7) / 7
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(modifier = modifier.then(
            Modifier
                .background(amionColors.current.calendarSurface)
                .fillMaxWidth()
        )) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // Seven weekday columns, each with a small dot in the days-of-week header row
                // above its day cells.
                repeat(7) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Box(
                            modifier = Modifier.requiredHeight(calendarDaysOfWeekHeight)
                        ) {
                            Box(
                                modifier = Modifier
                                    .requiredSize(12.dp)
                                    .clip(CircleShape)
                                    .doxPlaceholder()
                            )
                        }

                        // Five week rows per column. Each cell is a size-dp square with a 40 dp
                        // circle pinned to its top, and requiredSize keeps the circle at 40 dp
                        // even when the cell is smaller.
                        repeat(5) {
                            Box(
                                modifier = Modifier.requiredSize(size.dp),
                                contentAlignment = Alignment.TopCenter
                            ) {
                                Box(
                                    modifier = Modifier
                                        .requiredSize(40.dp)
                                        .clip(CircleShape)
                                        .doxPlaceholder()
                                )
                            }
                        }
                    }
                }
            }
        }

        // Drawn beneath the calendar so its shadow overlaps the list
        Box(
            modifier = Modifier.zIndex(-100f),
            contentAlignment = Alignment.TopCenter
        ) {
            // Six fixed list-item placeholders, not a ShimmerList, so the count does not depend on
            // the height left below the grid.
            Column {
                repeat(6) {
                    ShimmerListItem()
                }
            }
            // Declared after the list inside the same Box, so the shadow is drawn on top of the
            // list items at the top centre.
            CalendarShadow(1f)
        }
    }
}

@Composable
fun ShimmerConversation(modifier: Modifier = Modifier) {
    // Arrangement.Bottom pushes the bubbles to the bottom edge, as in a chat that fills from the
    // bottom. The padding comes before the background, so the surface colour stops short of the
    // horizontal padding.
    Column(
        modifier = modifier.then(
            Modifier
                .fillMaxSize()
                .padding(
                    start = spacingLarge,
                    end = spacingLarge
                )
                .background(amionColors.current.surface)
        ),
        verticalArrangement = Arrangement.Bottom
    ) {
        // An incoming bubble: an avatar circle with a full-width 75 dp block beside it.
        // Alignment.Bottom lines the avatar up with the block's bottom edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    end = spacingLarge,
                    bottom = spacingLarge
                ),
            verticalAlignment = Alignment.Bottom
        ) {
            Image(
                painterResource(R.drawable.ic_dox_logo),
                null,
                Modifier
                    .size(30.dp)
                    .doxPlaceholder(shape = CircleShape)
            )

            Text(
                text = shimmer_text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = spacingLarge)
                    .height(75.dp)
                    .doxPlaceholder(shape = RoundedCornerShape(spacingStandard))
            )
        }

        // An outgoing bubble with a fixed width, pushed to the right by align(Alignment.End).
        Text(
            text = shimmer_text,
            modifier = Modifier
                .padding(bottom = spacingLarge)
                .width(224.dp)
                .height(32.dp)
                .align(Alignment.End)
                .doxPlaceholder(shape = RoundedCornerShape(spacingStandard))
        )

        // A second incoming bubble, shorter at 48 dp, so the two incoming bubbles differ in
        // height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    end = spacingLarge,
                    bottom = spacingLarge
                ),
            verticalAlignment = Alignment.Bottom
        ) {
            Image(
                painterResource(R.drawable.ic_dox_logo),
                null,
                Modifier
                    .size(30.dp)
                    .doxPlaceholder(shape = CircleShape)
            )

            Text(
                text = shimmer_text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = spacingLarge)
                    .height(48.dp)
                    .doxPlaceholder(shape = RoundedCornerShape(spacingStandard))
            )
        }

        // A second outgoing bubble, larger than the first at 256 by 88 dp.
        Text(
            text = shimmer_text,
            modifier = Modifier
                .padding(bottom = spacingLarge)
                .width(256.dp)
                .height(88.dp)
                .align(Alignment.End)
                .doxPlaceholder(shape = RoundedCornerShape(spacingStandard))
        )
    }
}

@Composable
fun ShimmerCoworkers(modifier: Modifier = Modifier) {
    // The caller's modifier is applied to each of the three rows after their padding, not to the
    // outer Column.
    Column {
        repeat(3) {
            Row(
                Modifier
                    .background(amionColors.current.surface)
                    .padding(
                        start = spacingLarge,
                        top = spacingStandard,
                        end = spacingLarge,
                        bottom = spacingStandard
                    )
                    .then(modifier),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier.padding(end = spacingStandard)
                ) {
                    LargeImage()
                }

                ShortRow()
            }
        }
    }
}

@Composable
fun ShimmerInboxItem() {
    // Avatar on the left, with a short bar stacked over a long bar on the right.
    Row(
        Modifier
            .fillMaxWidth()
            .background(amionColors.current.surface)
            .padding(
                start = spacingLarge,
                top = spacingLarge,
                end = spacingLarge,
                bottom = spacingLarge
            )
    ) {
        LargeImage()

        Column(
            modifier = Modifier
                .padding(start = spacingStandard)
                .fillMaxWidth()
        ) {
            Box(modifier = Modifier.padding(bottom = spacingSmall)) {
                ShortRow()
            }
            LongRow()
        }
    }
}

/**
 * Get ListItem Height to calculate how many list items we can fit in the space
 */
@Composable
fun ShimmerList(useOverflow: Boolean = true, content: (@Composable () -> Unit)) {
    // remember has no keys, so the policy keeps the useOverflow and content from the first
    // composition and ignores later values.
    val measurePolicy = remember { shimmerMeasurePolicy(useOverflow, content) }
    SubcomposeLayout(measurePolicy = measurePolicy)
}

/**
 * The content is composed once in slot -1 only to measure it. The real copies are composed in
 * slots 0 to itemCount - 1 during placement. itemCount is set in the measuring pass and read in
 * the layout block, so the measure must run before placement.
 */
private fun shimmerMeasurePolicy(
    useOverflow: Boolean,
    content: @Composable () -> Unit
): SubcomposeMeasureScope.(Constraints) -> MeasureResult = { constraints ->
    var itemCount = 0
    val placeable = subcompose(-1) {
        // The sample is measured with unbounded height and minHeight 1, so its height is never
        // zero and the division below cannot divide by zero. If content emits several root
        // layouts, each map step overwrites itemCount, so the last one decides. If it emits none,
        // last() throws.
        content.invoke()
    }.map {
        // weird this could change by what is in it
        val measured = it.measure(
            constraints.copy(
                minHeight = 1,
                maxHeight = Int.MAX_VALUE
            )
        )
        // A height of exactly 1 means the content took the forced minimum, so the count below
        // would be close to the full pixel height.
        if (measured.height == 1) logBreadcrumb("Placeable height is 1. Something is wrong")
        // For example, a maxHeight of 1000 px and an item 96 px tall give 10 copies, or 11 with
        // useOverflow, so a partly visible row fills the bottom gap. The parent must give a
        // bounded maxHeight, otherwise the count comes from Constraints.Infinity.
        itemCount = (constraints.maxHeight / measured.height) + if (useOverflow) 1 else 0
        measured
    }.last()
    layout(
        constraints.maxWidth,
        constraints.maxHeight
    ) {

        // Only show as many items as we calculated we can fit out of our return list items from
        // content.
        var yPosition = 0
        // Each slot composes content again. Every root it emits is forced to the sample's exact
        // size and placed at the same y at the left edge, then y advances by the sample height.
        repeat(itemCount) { index ->
            subcompose(index) {
                content.invoke()
            }.forEach {
                it.measure(Constraints.fixed(placeable.width, placeable.height)).place(0, yPosition)
            }
            yPosition += placeable.height
        }
    }
}

@Composable
fun ShimmerListItem() {
    // The same layout as ShimmerInboxItem, but weight(1f) gives the text column only the width
    // left after the avatar, instead of asking for the full width.
    Row(
        Modifier
            .fillMaxWidth()
            .background(amionColors.current.surface)
            .padding(
                start = spacingLarge,
                top = spacingLarge,
                end = spacingLarge,
                bottom = spacingLarge
            )
    ) {
        LargeImage()

        Column(
            modifier = Modifier
                .padding(start = spacingStandard)
                .weight(1f)
        ) {
            Box(modifier = Modifier.padding(bottom = spacingSmall)) {
                ShortRow()
            }
            LongRow()
        }
    }
}

@Composable
fun ShimmerLogin() {
    // A sign-in form skeleton: the logo, then field and button blocks. Padding is applied before
    // each block's size and background, so the gaps stay outside the drawn placeholder.
    Column(
        modifier = Modifier
            .padding(start = 20.dp, top = 35.dp, end = 20.dp)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painterResource(R.drawable.ic_amion_logo_wide),
            contentDescription = "",
            modifier = Modifier.width(134.dp),
            tint = amionColors.current.logoTint
        )

        // Two rounded 44 dp bars follow.
        Box(
            Modifier
                .padding(top = 35.dp, bottom = 12.dp)
                .requiredHeight(44.dp)
                .fillMaxWidth()
                .background(amionColors.current.surface)
                .doxPlaceholder(shape = RoundedCornerShape(10.dp))
        ) {}

        Box(
            Modifier
                .padding(bottom = 10.dp)
                .requiredHeight(44.dp)
                .fillMaxWidth()
                .background(amionColors.current.surface)
                .doxPlaceholder(shape = RoundedCornerShape(10.dp))
        ) {}

        // RoundedCornerShape(50) takes a percent, so this 44 dp bar gets fully rounded ends, like
        // a pill.
        Box(
            Modifier
                .padding(bottom = 18.dp)
                .requiredHeight(44.dp)
                .fillMaxWidth()
                .background(amionColors.current.surface)
                .doxPlaceholder(shape = RoundedCornerShape(50))
        ) {}

        Box(
            Modifier
                .padding(bottom = 26.dp)
                .requiredHeight(20.dp)
                .requiredWidth(115.dp)
                .background(amionColors.current.surface)
                .doxPlaceholder(shape = RoundedCornerShape(10.dp))
        ) {}

        // Four 44 dp squares. Only the first three carry end padding, so there are three 12 dp
        // gaps and no trailing space.
        Row(
            Modifier.padding(bottom = 30.dp)
        ) {
            Box(
                Modifier
                    .padding(end = 12.dp)
                    .requiredSize(44.dp)
                    .background(amionColors.current.surface)
                    .doxPlaceholder(shape = RoundedCornerShape(10.dp))
            ) {}

            Box(
                Modifier
                    .padding(end = 12.dp)
                    .requiredSize(44.dp)
                    .background(amionColors.current.surface)
                    .doxPlaceholder(shape = RoundedCornerShape(10.dp))
            ) {}

            Box(
                Modifier
                    .padding(end = 12.dp)
                    .requiredSize(44.dp)
                    .background(amionColors.current.surface)
                    .doxPlaceholder(shape = RoundedCornerShape(10.dp))
            ) {}

            Box(
                Modifier
                    .requiredSize(44.dp)
                    .background(amionColors.current.surface)
                    .doxPlaceholder(shape = RoundedCornerShape(10.dp))
            ) {}
        }

        Box(
            Modifier
                .padding(bottom = 15.dp)
                .requiredHeight(20.dp)
                .requiredWidth(165.dp)
                .background(amionColors.current.surface)
                .doxPlaceholder(shape = RoundedCornerShape(10.dp))
        ) {}
    }
}

@Composable
fun ShimmerPlaceHolder() {
    // Fills its parent with the flat placeholder colour. Unlike the other pieces here, it does not
    // use doxPlaceholder.
    Box(Modifier
        .fillMaxSize()
        .background(amionColors.current.placeholder))
}

@Composable
fun StaffSearchShimmer() {
    // The Row pads only the top, end and bottom. The Column's horizontal padding supplies the
    // start inset, and the two end paddings add together on the right.
    Row(
        Modifier
            .fillMaxWidth()
            .background(amionColors.current.surface)
            .padding(top = spacingLarge, end = spacingLarge, bottom = spacingLarge)
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = spacingLarge)
        ) {
            Box(modifier = Modifier.padding(bottom = spacingSmall)) {
                LongRow()
            }
            ShortRow()
        }
    }
}

@Composable
fun WhosOnShimmer() {
    // The same layout as StaffSearchShimmer: a long bar over a short bar, with the inset split
    // between the Row and the Column.
    Row(
        Modifier
            .fillMaxWidth()
            .background(amionColors.current.surface)
            .padding(top = spacingLarge, end = spacingLarge, bottom = spacingLarge)
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = spacingLarge)
        ) {
            Box(modifier = Modifier.padding(bottom = spacingSmall)) {
                LongRow()
            }
            ShortRow()
        }
    }
}

/**
 * The text shown inside the placeholder bars. Every Text here that uses it gets its box size from
 * requiredSize or width and height modifiers, so its wording does not change any bar's size.
 */
const val shimmer_text = "Shimmer Text"
