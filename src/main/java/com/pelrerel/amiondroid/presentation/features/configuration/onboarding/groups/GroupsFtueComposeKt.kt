/*
 * Builds the onboarding screen for choosing a group from a presenter-supplied model.
 * GroupsFtueScreen gets a presenter from Koin, gives it the current Activity, navigator and
 * analytics object, and renders the model that present returns. GroupsFtue draws a toolbar and
 * then either a lazy list of header and group rows (Data) or a shimmer placeholder (Loading). The
 * UI handles no action itself: back presses, toolbar clicks, screen tracking and group taps all go
 * as events to an event handler. The preview feeds in a fixed Data model whose handlers do
 * nothing.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.groups

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolbar
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerList
import com.pelrerel.amiondroid.presentation.compose.modifiers.onShown
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.pelrerel.amiondroid.presentation.compose.utils.createAnalytics
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.groups.GroupsFtueUiModel.Data
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.groups.GroupsFtueUiModel.Event
import com.pelrerel.amiondroid.presentation.features.navigation.FtueGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.koinInject

@Composable
private fun GroupItem(group: Data.Item.Group) {
    Box(
        modifier = Modifier
            .clickable { group.eventHandler.handle(Data.Item.Group.Event.OnSelectGroup) }
    ) {
        Text(
            text = group.label,
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacingLarge),
            color = amionColors.current.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.bodyLarge
        )
    }
}

@Composable
private fun GroupsFtue(model: GroupsFtueUiModel) {
    // The system back press sends OnBack, the same event as the toolbar click, so both ways of
    // leaving go through the presenter.
    BackHandler { model.eventHandler.handle(Event.OnBack) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .onShown(0) { model.eventHandler.handle(Event.OnTrackScreen) }
    ) {
        AmionToolbar(
            title = stringResource(R.string.groups_ftue_title),
            onClick = { model.eventHandler.handle(Event.OnBack) }
        )
        // The toolbar is drawn in both states; only the body below it changes with the model type.
        when (model) {
            is Data -> {
                LazyColumn {
                    // Rows are drawn in list order, so a header sits above the groups that follow
                    // it in the list; headers are ordinary rows and do not stay pinned while
                    // scrolling.
                    items(model.items) { item ->
                        when (item) {
                            is Data.Item.Header -> HeaderItem(item)
                            is Data.Item.Group -> GroupItem(item)
                        }
                    }
                    // The extra item leaves spacingLarge of empty space after the last row.
                    item {
                        Spacer(modifier = Modifier.height(spacingLarge))
                    }
                }
            }

            is GroupsFtueUiModel.Loading -> ShimmerList {
                // The content given to ShimmerList is a blank full-width block, spacingLarge tall.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(spacingLarge)
                )
            }
        }
    }
}

@FtueGraph
@Composable
fun GroupsFtueScreen(navigator: DestinationsNavigator) {
    val presenter = koinInject<GroupsFtuePresenter>()
    // The cast throws ClassCastException if the composition's context is not itself an Activity,
    // such as a wrapped context.
    val activity = LocalContext.current as Activity
    val analytics = createAnalytics()

    // Each recomposition calls present with a newly built Params, and the returned model drives
    // everything GroupsFtue draws.
    GroupsFtue(presenter.present(GroupsFtuePresenter.Params(activity, navigator, analytics)))
}

@Preview
@Composable
fun GroupsPreview() {
    // Every handler here is a no-op, so taps and back presses do nothing in the preview.
    GroupsFtue(
        model = Data(
            listOf(
                Data.Item.Header("Pre-set"),
                Data.Item.Group(
                    "On Call (Default)", EventHandler(handle = {})
                ),
                Data.Item.Header("Active Groups"),
                Data.Item.Group("Group B", EventHandler(handle = {})),
                Data.Item.Group("Group C", EventHandler(handle = {})),
                Data.Item.Group("Group D", EventHandler(handle = {})),
                Data.Item.Group("Group E", EventHandler(handle = {})),
                Data.Item.Group("Group F", EventHandler(handle = {}))
            ),
            EventHandler(handle = {})
        )
    )
}

@Composable
private fun HeaderItem(header: Data.Item.Header) {
    Row(
        modifier = Modifier
            .background(amionColors.current.background)
            .fillMaxWidth()
    ) {
        Text(
            text = header.label,
            modifier = Modifier.padding(
                horizontal = spacingLarge,
                vertical = spacingStandard
            ),
            color = amionColors.current.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.titleSmall
        )
    }
}
