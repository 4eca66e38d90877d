/*
 * Draws a settings screen from a UI model that a Koin-provided presenter returns: a shimmer
 * placeholder while loading, or the loaded content. The loaded content is a toolbar, a header
 * showing the current name with an edit button, a search field, a list of selectable items and an
 * apply button. None of these composables change state themselves. Each user action is sent as an
 * Event to an eventHandler in the model, and the presenter is expected to return a new model that
 * the next composition draws. The search field is the one exception: it keeps local cursor state
 * but takes its text from the model.
 */
package com.pelrerel.amiondroid.presentation.features.dynamicenvironments

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolbar
import com.pelrerel.amiondroid.presentation.compose.composables.Shimmer2LinesAdvancedSearchFilterItem
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerList
import com.pelrerel.amiondroid.presentation.compose.modifiers.doxPlaceholder
import com.pelrerel.amiondroid.presentation.compose.modifiers.padding as doxPadding
import com.pelrerel.amiondroid.presentation.compose.theme.AmionColors
import com.pelrerel.amiondroid.presentation.compose.theme.typography as Typography
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.pelrerel.amiondroid.presentation.destinations.TwoButtonDialogDestination
import com.pelrerel.amiondroid.presentation.features.navigation.DynamicEnvironmentsGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient

import org.koin.compose.koinInject

/**
 * Start destination of the DynamicEnvironmentsGraph. It takes the navigator, which is passed on to
 * the presenter, and a recipient for results from the two-button dialog.
 */
@DynamicEnvironmentsGraph(start = true)
@Composable
fun EnvironmentSettingsScreen(
    destinationsNavigator: DestinationsNavigator,
    closeDialog: ResultRecipient<TwoButtonDialogDestination, Boolean>,
) {
    // present is called again on every recomposition with the same navigator, and its return value
    // is the only input to rendering. A new Loading or Data value therefore redraws the whole
    // screen.
    val uiModel = koinInject<EnvironmentSettingsPresenter>()
        .present(EnvironmentSettingsPresenter.Params(destinationsNavigator))
    EnvironmentSettingsScreenContent(uiModel)

    // The dialog result listener is registered only while the model is Data, because its
    // eventHandler is needed to forward the result. The lambda does not read the result, so every
    // result it receives sends the same OnEnvironmentChangedDialogClicked event.
    if (uiModel is EnvironmentSettingsUiModel.Data) {
        closeDialog.onNavResult {
            uiModel.eventHandler.handle(EnvironmentSettingsUiModel.Data.Event.OnEnvironmentChangedDialogClicked)
        }
    }
}

@Composable
private fun EnvironmentSettingsScreenContent(uiModel: EnvironmentSettingsUiModel) {
    // Data and Loading each get their own layout. Any other subtype of the model falls to else and
    // draws nothing.
    when (uiModel) {
        is EnvironmentSettingsUiModel.Data -> Environments(uiModel)
        is EnvironmentSettingsUiModel.Loading -> EnvironmentsSettingsShimmer()
        else -> Unit
    }
}

@Composable
private fun Environments(uiModel: EnvironmentSettingsUiModel.Data) {
    Scaffold(
        topBar = {
            AmionToolbar(title = stringResource(R.string.environment_settings),
                onClick = { uiModel.eventHandler.handle(EnvironmentSettingsUiModel.Data.Event.OnBack) })
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AmionColors.current.background)
            ) {
                HorizontalDivider(Modifier.fillMaxWidth())
                // isApplyButtonEnabled controls both clickability and colours. When it is false,
                // the button uses surfaceVariant with onSecondary text, so it looks inactive as
                // well as ignoring taps. RoundedCornerShape(50) means a 50 percent corner radius,
                // which gives a pill shape.
                ElevatedButton(
                    onClick = { uiModel.eventHandler.handle(EnvironmentSettingsUiModel.Data.Event.ApplyChangesClicked) },
                    modifier = Modifier.fillMaxWidth().doxPadding(
                        end = spacingLarge,
                        vertical = spacingStandard
                    ),
                    enabled = uiModel.isApplyButtonEnabled,
                    shape = RoundedCornerShape(50),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (uiModel.isApplyButtonEnabled) AmionColors.current.primary
                        else AmionColors.current.surfaceVariant
                    )
                ) {
                    // The label is upper-cased at draw time from the string resource and gets
                    // extra end padding on top of the button's own end padding.
                    Text(
                        modifier = Modifier.doxPadding(end = spacingExtraLarge),
                        text = stringResource(R.string.environment_apply_changes).uppercase(),
                        color = if (uiModel.isApplyButtonEnabled) AmionColors.current.onPrimary
                        else AmionColors.current.onSecondary
                    )
                }
            }
        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The order is fixed top to bottom: current header, divider, search field,
                // divider, then the results list, which fills the rest of the column.
                Header(uiModel = uiModel.header)
                HorizontalDivider(Modifier.fillMaxWidth())
                // The model's query is the field's source of truth. Every edit is sent as
                // OnQueryChanged with the full new text, not only the change.
                SearchFilter(
                    uiModel.query,
                    placeholder = stringResource(R.string.environment),
                    onInputChanged = { uiModel.eventHandler.handle(EnvironmentSettingsUiModel.Data.Event.OnQueryChanged(it)) }
                )
                HorizontalDivider(Modifier.fillMaxWidth())
                EnvironmentsList(uiModel = uiModel.searchResults)
            }
        })
}

@Composable
private fun EnvironmentsList(uiModel: EnvironmentSettingsUiModel.Data.SearchResults) {
    // NoResults shows the model's message and Results shows the list. Any other SearchResults
    // subtype leaves the area below the search field empty.
    when (uiModel) {
        is EnvironmentSettingsUiModel.Data.SearchResults.NoResults -> EnvironmentsNoResults(
            uiModel.noResultsText
        )

        is EnvironmentSettingsUiModel.Data.SearchResults.Results -> EnvironmentsResults(uiModel.environments)

        else -> Unit
    }
}

/**
 * Lays out a single message row followed by a divider, so an empty search looks like one list row.
 */
@Composable
private fun EnvironmentsNoResults(noResultsText: String) {
    Column(
        modifier = Modifier
            .doxPadding(start = spacingLarge)
            .fillMaxWidth()
            .doxPadding(vertical = spacingLarge),
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            noResultsText,
            style = Typography.bodyLarge,
            color = AmionColors.current.onSurface,
        )
    }
    // The divider starts at spacingLarge, the same inset as the message text, so it lines up under
    // the text rather than reaching the screen edge.
    HorizontalDivider(Modifier.doxPadding(start = spacingLarge).fillMaxWidth())
}

@Composable
private fun EnvironmentsResults(environments: List<EnvironmentSettingsUiModel.Data.SearchResults.Results.EnvironmentItemUiModel>) {
    LazyColumn {
        // One row per item in the order given by the model, with each item drawing its own
        // trailing divider.
        items(environments) { item ->
            Column(modifier = Modifier.selectableGroup()) {
                // The whole row is the click target, with the radio role for accessibility and no
                // ripple because indication is null. Nothing changes locally on click. The row
                // sends OnEnvironmentSelected and shows the new selection only when a model
                // arrives with an updated selected flag.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .doxPadding(start = spacingLarge, top = spacingLarge)
                        .selectable(
                            selected = item.selected,
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = true,
                            role = Role.RadioButton,
                            onClick = { item.eventHandler.handle(EnvironmentSettingsUiModel.Data.SearchResults.Results.EnvironmentItemUiModel.Event.OnEnvironmentSelected) }
                        )
                ) {
                    // onClick is null so the radio button does not take clicks itself. It only
                    // mirrors item.selected, and taps anywhere on the row go to the selectable
                    // modifier above.
                    RadioButton(
                        item.selected,
                        onClick = null,
                        modifier = Modifier.doxPadding(start = spacingStandard),
                        colors = RadioButtonDefaults.colors(selectedColor = AmionColors.current.primary)
                    )
                    Spacer(Modifier.width(spacingLarge))
                    // Shows only the item's environment name. Selection state is shown by the
                    // radio button alone.
                    Text(
                        item.environment.name,
                        style = Typography.bodyLarge,
                        color = AmionColors.current.onSurface
                    )
                }
                // The divider is inset by spacingStandard from the start and has top padding,
                // which separates one row from the next.
                HorizontalDivider(
                    Modifier
                        .doxPadding(start = spacingStandard, top = spacingStandard)
                        .fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Placeholder layout for the Loading model: a header-sized block above a shimmer list of
 * filter-item rows.
 */
@Composable
private fun EnvironmentsSettingsShimmer() {
    Column {
        // The 166 dp height gives the loading header a fixed height, so it takes up a fixed block
        // above the list while loading.
        Shimmer2LinesHeader(166.dp)
        ShimmerList {
            Shimmer2LinesAdvancedSearchFilterItem()
        }
    }
}

@Composable
private fun Header(uiModel: EnvironmentSettingsUiModel.Data.HeaderUiModel) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(spacingLarge))
        Text(
            stringResource(R.string.current),
            style = Typography.bodySmall,
            color = AmionColors.current.onSurface
        )
        Text(
            uiModel.name, style = Typography.titleMedium,
            color = AmionColors.current.onSurface
        )
        // The edit button sends OnEditEnvironmentHostClicked and has no content description, so
        // screen readers get no label for it.
        IconButton(
            onClick = {
                uiModel.eventHandler.handle(
                    EnvironmentSettingsUiModel.Data.HeaderUiModel.Event.OnEditEnvironmentHostClicked
                )
            }
        ) {
            Icon(imageVector = Icons.Filled.Edit, contentDescription = null)
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun SearchFilter(
    searchInput: String,
    placeholder: String,
    onInputChanged: (String) -> Unit = {},
) {
    val focusRequester = FocusRequester()
    val keyboardController = LocalSoftwareKeyboardController.current
    // A remembered TextFieldValue keeps the cursor and selection across recompositions, and only
    // its text is overwritten from searchInput on each pass. For example, typing "ab" stores a
    // value with the cursor at 2 and reports "ab". When the model returns "ab" as searchInput, the
    // copy keeps that cursor position.
    val textState = remember { mutableStateOf(TextFieldValue()) }
    // Keep the field in sync with the query held by the model
    textState.value = textState.value.copy(text = searchInput)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .doxPadding(all = spacingStandard)
            .background(AmionColors.current.background),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onValueChange updates local state before reporting, so the cursor moves at once without
        // waiting for the model. The keyboard's Search action only hides the keyboard and sends no
        // event, because every keystroke has already been reported through onInputChanged.
        TextField(
            value = textState.value, onValueChange = {
                textState.value = it
                onInputChanged(it.text)
            },
            textStyle = Typography.bodyMedium,
            placeholder = {
                Text(
                    placeholder,
                    color = AmionColors.current.secondary
                )
            },
            leadingIcon = {
                Icon(imageVector = Icons.Filled.Search, contentDescription = null)
            },
            modifier = Modifier
                .weight(0.8f)
                .focusRequester(focusRequester),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = {
                keyboardController?.hide()
            }),
            singleLine = true,
            colors = TextFieldDefaults.colors(
                focusedTextColor = AmionColors.current.onSurface,
                unfocusedTextColor = AmionColors.current.surfaceVariant,
                cursorColor = AmionColors.current.onBackground,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                focusedPlaceholderColor = AmionColors.current.secondary,
                unfocusedPlaceholderColor = AmionColors.current.secondary
            )
        )
    }
}

@Composable
private fun Shimmer2LinesHeader(height: Dp) {
    Row(
        Modifier
            .fillMaxWidth()
            .height(height)
            .background(AmionColors.current.surface)
            .doxPadding(all = 22.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(spacingStandard),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The literal text only gives the placeholder content. The explicit 10 dp height and
            // the 90 dp and 180 dp widths set the bar sizes, and the shorter bar sits above the
            // longer one, like the label and name in the real header.
            Text(
                text = "Shimmer Text",
                modifier = Modifier
                    .height(10.dp)
                    .width(90.dp)
                    .doxPlaceholder())
            Text(
                text = "Shimmer Text",
                modifier = Modifier
                    .height(10.dp)
                    .width(180.dp)
                    .doxPlaceholder())
        }
    }
}
