/*
 * Renders the groups step of the first-time-user flow: a toolbar, then either a list of header and
 * group rows or a loading shimmer, depending on the model. GroupsFtueScreen gets a presenter from
 * Koin, builds a Screen from the navigator, and hands the presenter's model and the screen's event
 * stream to the stateless GroupsFtue composable. Back presses, row taps and the screen-shown
 * tracking event all go back through that one producer.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.groups

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Text
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.EventProducer
import com.pelrerel.amiondroid.presentation.compose.StableEventFlow
import com.pelrerel.amiondroid.presentation.compose.asProducer
import com.pelrerel.amiondroid.presentation.compose.bases.Screen
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolBarUiEvent
import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolbar
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerList
import com.pelrerel.amiondroid.presentation.compose.modifiers.onShown
import com.pelrerel.amiondroid.presentation.compose.theme.colorPrimary
import com.pelrerel.amiondroid.presentation.compose.theme.listItemHeightSmall
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.pelrerel.amiondroid.presentation.features.ftue.ActivityHelper
import com.pelrerel.amiondroid.presentation.features.ftue.FtueFlowState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.androidx.compose.inject

@Composable
fun GroupsFtueScreen(
    navigator: DestinationsNavigator,
    ftueFlowState: FtueFlowState,
) {
    // The presenter is resolved from Koin through a property delegate, which has to happen inside
    // composition.
    val presenter: GroupsFtuePresenter by inject()
    // The same Screen instance goes into the presenter params and supplies the event producer
    // below, so both share one event stream.
    val screen = Screen.create(navigator = navigator)

    // The current context must be an Activity, because the cast needs one to build the
    // ActivityHelper.
    GroupsFtue(
        model = presenter.present(
            GroupsFtuePresenter.Params(
                screen,
                ActivityHelper(LocalContext.current as Activity),
                ftueFlowState,
            ),
        ),
        eventProducer = screen.events.asProducer(),
    )

    // init is called after the content is composed, and it runs again on every recomposition of
    // this function.
    screen.init()
}

@Composable
private fun GroupsFtue(
    model: GroupsFtueUiModel,
    eventProducer: EventProducer<UiEvent>,
) {
    // The tracking event is emitted through the shared producer when the column is reported as
    // shown.
    Column(
        modifier = Modifier.onShown(0) { eventProducer.emit(GroupsFtueUiEvent.OnTrackScreen) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AmionToolbar(title = stringResource(id = R.string.groups_ftue_title)) {
            eventProducer.emit(AmionToolBarUiEvent.OnBack)
        }

        // Data shows the list and Loading shows a shimmer. Any other model leaves only the toolbar
        // on screen.
        when (model) {
            is GroupsFtueUiModel.Data -> {
                LazyColumn {
                    // Rows keep the model's order. In the preview, the "Pre-set" header comes
                    // before group 1 and "Active Groups" comes before groups 2 to 6. Any item that
                    // is neither Header nor Group renders nothing.
                    items(model.items) { item ->
                        if (item is GroupsFtueUiModel.Data.Item.Header) {
                            HeaderItem(item)
                        } else if (item is GroupsFtueUiModel.Data.Item.Group) {
                            GroupItem(item, eventProducer)
                        }
                    }
                }
            }

            is GroupsFtueUiModel.Loading -> {
                // The shimmer gets an empty content lambda.
                ShimmerList {}
            }

            else -> {}
        }
    }
}

/**
 * Header rows are single-line, ellipsized, drawn in the primary color, and cannot be clicked.
 */
@Composable
private fun HeaderItem(header: GroupsFtueUiModel.Data.Item.Header) {
    Text(
        text = header.label,
        modifier =
            Modifier
                .fillMaxWidth()
                .height(listItemHeightSmall)
                .padding(
                    spacingLarge,
                ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = typography.bodyMedium,
        color = colorPrimary(),
    )
}

/**
 * Tapping anywhere in the row's box emits OnSelectGroup with that group's id. For example, tapping
 * "Group C" in the preview emits id 3.
 */
@Composable
private fun GroupItem(
    group: GroupsFtueUiModel.Data.Item.Group,
    eventProducer: EventProducer<UiEvent>,
) {
    Box(
        modifier = Modifier.clickable {
            eventProducer.emit(GroupsFtueUiEvent.OnSelectGroup(groupId = group.id))
        },
        content = {
            Text(
                text = group.label,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(listItemHeightSmall)
                        .padding(
                            spacingLarge,
                        ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.titleSmall,
            )
        },
    )
}

/**
 * The preview skips the presenter and Screen. It feeds a fixed Data model and a StableEventFlow
 * tied to a remembered coroutine scope, so clicks still have somewhere to emit.
 */
@Preview(showBackground = true)
@Composable
internal fun GroupsPreview() {
    GroupsFtue(
        model =
            GroupsFtueUiModel.Data(
                listOf(
                    GroupsFtueUiModel.Data.Item.Header("Pre-set"),
                    GroupsFtueUiModel.Data.Item.Group(1L, "On Call (Default)"),
                    GroupsFtueUiModel.Data.Item.Header("Active Groups"),
                    GroupsFtueUiModel.Data.Item.Group(2L, "Group B"),
                    GroupsFtueUiModel.Data.Item.Group(3L, "Group C"),
                    GroupsFtueUiModel.Data.Item.Group(4L, "Group D"),
                    GroupsFtueUiModel.Data.Item.Group(5L, "Group E"),
                    GroupsFtueUiModel.Data.Item.Group(6L, "Group F"),
                ),
            ),
        eventProducer = StableEventFlow(rememberCoroutineScope()),
    )
}
