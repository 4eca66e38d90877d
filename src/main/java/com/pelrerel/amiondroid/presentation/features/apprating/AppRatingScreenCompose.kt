/*
 * Shows a bottom sheet for rating the app, with five tappable rating labels and, once a rating is
 * picked, a description and two action buttons. The public screen gets a presenter from the
 * current Koin scope, calls present with the navigator and an analytics object, and passes the
 * returned UI model to the private sheet. The sheet holds no state of its own: it draws title,
 * selectedRating, description and positiveButtonText from the model. Every tap and every onShown
 * callback goes back as an AppRatingUiModel event through model.eventHandler, so the presenter
 * decides what changes next.
 */
package com.pelrerel.amiondroid.presentation.features.apprating

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.BottomSheetScaffold
import com.pelrerel.amiondroid.presentation.compose.modifiers.clickableNoIndication
import com.pelrerel.amiondroid.presentation.compose.modifiers.onShown
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.pelrerel.amiondroid.presentation.compose.utils.createAnalytics
import com.pelrerel.amiondroid.presentation.features.navigation.WhoIsOnGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.currentKoinScope
import org.koin.core.scope.Scope

/**
 * Stateless renderer: which label looks selected and whether the lower section exists depend only
 * on model.selectedRating.
 */
@Composable
private fun AppRatingBottomSheet(model: AppRatingUiModel) {
  BottomSheetScaffold {
    // animateContentSize lets the sheet grow smoothly when the description and buttons are added
    // after the first selection. onShown reports OnAppRatingScreenShown for the sheet as a whole.
    Column(
      modifier = Modifier
        .animateContentSize()
        .padding(start = spacingLarge, end = spacingLarge)
        .onShown(0) { model.eventHandler.handle(AppRatingUiModel.Event.OnAppRatingScreenShown) },
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Text(
        text = model.title,
        modifier = Modifier.padding(top = spacingLarge),
        color = amionColors.current.textPrimary,
        style = typography.bodyMedium,
      )
      // Five labels spaced evenly, ordered left to right from Frustrating to LoveIt; each one
      // sends its own Rating value.
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = spacingLarge, vertical = spacingLarge),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // A label is drawn at full alpha only when it equals selectedRating and at 0.5 otherwise,
        // so with Rating.None all five are dimmed. Tapping sends OnRatingSelected without a
        // ripple, and onShown reports OnRatingShown for this label's rating.
        Text(
          text = stringResource(id = R.string.rate_the_app_frustrating),
          modifier = Modifier
            .alpha(if (model.selectedRating == Rating.Frustrating) 1.0f else 0.5f)
            .clickableNoIndication { model.eventHandler.handle(AppRatingUiModel.Event.OnRatingSelected(Rating.Frustrating)) }
            .onShown(0) { model.eventHandler.handle(AppRatingUiModel.Event.OnRatingShown(Rating.Frustrating)) },
          fontSize = 28.sp,
        )

        Text(
          text = stringResource(id = R.string.rate_the_app_could_be_better),
          modifier = Modifier
            .alpha(if (model.selectedRating == Rating.CouldBeBetter) 1.0f else 0.5f)
            .clickableNoIndication { model.eventHandler.handle(AppRatingUiModel.Event.OnRatingSelected(Rating.CouldBeBetter)) }
            .onShown(0) { model.eventHandler.handle(AppRatingUiModel.Event.OnRatingShown(Rating.CouldBeBetter)) },
          fontSize = 28.sp,
        )

        Text(
          text = stringResource(id = R.string.rate_the_app_fine),
          modifier = Modifier
            .alpha(if (model.selectedRating == Rating.Fine) 1.0f else 0.5f)
            .clickableNoIndication { model.eventHandler.handle(AppRatingUiModel.Event.OnRatingSelected(Rating.Fine)) }
            .onShown(0) { model.eventHandler.handle(AppRatingUiModel.Event.OnRatingShown(Rating.Fine)) },
          fontSize = 28.sp,
        )

        Text(
          text = stringResource(id = R.string.rate_the_app_good),
          modifier = Modifier
            .alpha(if (model.selectedRating == Rating.Good) 1.0f else 0.5f)
            .clickableNoIndication { model.eventHandler.handle(AppRatingUiModel.Event.OnRatingSelected(Rating.Good)) }
            .onShown(0) { model.eventHandler.handle(AppRatingUiModel.Event.OnRatingShown(Rating.Good)) },
          fontSize = 28.sp,
        )

        Text(
          text = stringResource(id = R.string.rate_the_app_love_it),
          modifier = Modifier
            .alpha(if (model.selectedRating == Rating.LoveIt) 1.0f else 0.5f)
            .clickableNoIndication { model.eventHandler.handle(AppRatingUiModel.Event.OnRatingSelected(Rating.LoveIt)) }
            .onShown(0) { model.eventHandler.handle(AppRatingUiModel.Event.OnRatingShown(Rating.LoveIt)) },
          fontSize = 28.sp,
        )
      }
      // With Rating.None the description and buttons are left out entirely, so the action buttons
      // can only appear after a rating has been picked.
      if (model.selectedRating != Rating.None) {
        // Description text comes from the model as is, centred and shown at half alpha beneath the
        // labels.
        Text(
          text = model.description,
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacingLarge)
            .alpha(0.5f),
          color = amionColors.current.textPrimary,
          textAlign = TextAlign.Center,
          style = typography.bodyLarge,
        )
        // Because this row sits inside the selection check, OnActionButtonsShown can only be
        // reported after a rating has been chosen.
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacingExtraLarge, vertical = spacingStandard)
            .onShown(0) { model.eventHandler.handle(AppRatingUiModel.Event.OnActionButtonsShown) },
          horizontalArrangement = Arrangement.SpaceEvenly,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // The negative button always shows the fixed "not now" string. The click only sends
          // OnNegativeButtonClicked, and the presenter decides what follows.
          TextButton(
            onClick = { model.eventHandler.handle(AppRatingUiModel.Event.OnNegativeButtonClicked) },
            modifier = Modifier.padding(start = spacingLarge),
          ) {
            Text(text = stringResource(id = R.string.rate_the_app_not_now))
          }
          Spacer(Modifier.width(spacingStandard))
          // Unlike the negative button, the positive label comes from model.positiveButtonText, so
          // the presenter sets its wording.
          TextButton(
            onClick = { model.eventHandler.handle(AppRatingUiModel.Event.OnPositiveButtonClicked) },
            modifier = Modifier.padding(end = spacingStandard),
          ) {
            Text(text = model.positiveButtonText)
          }
        }
      }
    }
  }
}

@WhoIsOnGraph
@Composable
fun AppRatingScreen(navigator: DestinationsNavigator) {
  // The presenter is taken from the Koin scope active at this point in the composition.
  val scope: Scope = currentKoinScope()
  // remember keyed on scope keeps one presenter across recompositions and resolves a new one only
  // when the scope changes.
  val presenter = remember(scope) { scope.get<AppRatingScreenPresenter>() }
  // present runs on each recomposition of this screen with fresh Params, and createAnalytics is
  // called again each time. The model it returns drives the whole sheet.
  AppRatingBottomSheet(
    presenter.present(
      AppRatingScreenPresenter.Params(
        navigator = navigator,
        analytics = createAnalytics(),
      ),
    ),
  )
}
