/*
 * Keeps composable lambdas as properties of one object, so each lambda is built once and shared by
 * every reader rather than rebuilt at each call site. Two lambdas have bodies: one draws the trash
 * icon tinted from the theme, and one lays out the empty state for when there are no schedule
 * subscriptions, a picture above a title.
 */
package com.pelrerel.amiondroid.presentation.features.settings.schedulesubscriptions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.d
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.ChangedFlags
import app.core.PainterIcon
import app.core.PainterResources
import app.core.StyledText
import app.core.TextAlignment
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.pelrerel.amiondroid.presentation.features.settings.titleText

object `ComposableSingletons$ScheduleSubscriptionsComposeKt` {
    internal val lambda_1: @Composable (RowScope.() -> Unit) = {

    }

    internal val lambda_2: @Composable (RowScope.() -> Unit) = {

    }

    internal val lambda_3: @Composable (() -> Unit) = {

    }

    internal val lambda_4: @Composable (() -> Unit) = {

    }

    internal val lambda_5: @Composable (() -> Unit) = {

    }

    /**
     * Draws the trash drawable with the tint read from amionColors at composition, so the icon
     * follows the active theme colors.
     */
    internal val lambda_6: @Composable (() -> Unit) = {
    PainterIcon.draw(
            painter = PainterResources.load(R.drawable.dox_trash),
            contentDescription = "delete",
            tint = amionColors.current.iconTint
        )

    }

    /**
     * Runs inside a column, so the picture and the title stack vertically in call order; the image
     * gets no modifier and keeps its own size.
     */
    internal val lambda_7: @Composable (ColumnScope.() -> Unit) = {
    
                val image = PainterResources.load(R.drawable.dox_missing_person_ill)
                Image(
                        painter = image,
                        contentDescription = "missing person",
                )
    
                val imageModifier = d.d(Modifier, 0.7f)
                    .padding(top = 40.dp)
    
                StyledText(
                    text = ChangedFlags.loadString(id = R.string.my_schedule_empty_no_subscriptions_title),
                    modifier = imageModifier,
                    color = amionColors.current.titleText,
                    textAlign = TextAlignment(3),
                    style = typography.titleLarge
                )
            
    }

    internal val lambda_8: @Composable (ColumnScope.() -> Unit) = {

    }

    internal val lambda_9: @Composable (() -> Unit) = {

    }

    internal val lambda_10: @Composable (() -> Unit) = {

    }

    internal val lambda_11: @Composable (() -> Unit) = {

    }
}
