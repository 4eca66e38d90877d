/*
 * Shows an illustration, a title and a claim button inside a bottom sheet for a user who has no
 * claimed schedule. NoClaimedScheduleScreen gets a presenter from Koin and calls its present
 * during composition, so the UI model is read again on every recomposition. NoClaimedSchedule then
 * picks the loading or the content layout from that model. The content's button sends a claim
 * event back to the model's event handler, and the presenter decides where to navigate.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.noclaimedschedule

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.BottomSheetScaffold
import com.pelrerel.amiondroid.presentation.compose.composables.CenteredColumn
import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraLarge
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.pelrerel.amiondroid.presentation.features.navigation.MyScheduleGraph
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.koinInject

/**
 * Only Data and Loading have layouts; any other variant emits nothing, so the sheet stays empty
 * for it.
 */
@Composable
internal fun NoClaimedSchedule(uiModel: NoClaimedScheduleUiModel) = when (uiModel) {
    is NoClaimedScheduleUiModel.Data -> NoClaimedScheduleContent(uiModel)
    NoClaimedScheduleUiModel.Loading -> NoClaimedScheduleLoading()
    else -> {}
}

@Composable
fun NoClaimedScheduleContent(uiModel: NoClaimedScheduleUiModel.Data) {
    CenteredColumn(modifier = Modifier.fillMaxWidth(),) {
        Image(
            painter = painterResource(R.drawable.dox_calendar_ill),
            contentDescription = stringResource(R.string.my_schedule_empty_no_subscriptions_icon)
        )
        // The title spans 70% of the width, is centered, and leaves 40 dp below it before the
        // button.
        Text(
            text = stringResource(R.string.my_schedule_empty_no_subscriptions_title),
            modifier = Modifier.fillMaxWidth(0.7f).padding(bottom = 40.dp),
            textAlign = TextAlign.Center,
            style = typography.titleLarge,
            color = amionColors.current.textPrimary
        )
        // remember keyed on uiModel keeps the same click lambda while the model is unchanged. It
        // builds a new one when a new model arrives, so the click always reaches the handler of
        // the current model.
        Button(
            onClick = remember(uiModel) {
                { uiModel.events.handle(NoClaimedScheduleUiModel.Data.Event.OnClaimScheduleClicked) }
            },
            modifier = Modifier.fillMaxWidth().padding(top = spacingExtraLarge)
        ) {
            ComposableSingletonsNoClaimedScheduleBottomsheet.`lambda-2`(this)
        }
    }
}

@Composable
private fun NoClaimedScheduleLoading() = CenteredColumn {
    ComposableSingletonsNoClaimedScheduleBottomsheet.`lambda-1`(this)
}

@MyScheduleGraph
@Destination
@Composable
fun NoClaimedScheduleScreen(navigator: DestinationsNavigator) {
    // Only the navigator is passed, so loginAccountUserNames stays null and the presenter falls
    // back to the login accounts it loads itself.
    val presenter = koinInject<NoClaimedSchedulePresenter>()
    val meta = presenter.present(NoClaimedSchedulePresenter.Params(navigator))
    BottomSheetScaffold {
        NoClaimedSchedule(meta)
    }
}
