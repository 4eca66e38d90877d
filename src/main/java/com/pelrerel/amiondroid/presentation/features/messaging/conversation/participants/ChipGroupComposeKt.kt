/*
 * Renders a recipient picker made of removable name chips, a search text field and a bottom
 * divider. ChipGroup holds only the field's TextFieldValue and an editMode flag. The caller owns
 * the chip map and the search text and hears about changes through onSearchInputChanged, closeChip
 * and onBackspace. In edit mode the chips wrap in a FlowRow with the text field after them.
 * Otherwise they sit in one horizontally scrolling row with no field. ContactChip builds each chip
 * on Chip, and both a tap on the chip and its close button pass the chip's key to closeChip.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation.participants

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pelrerel.amiondroid.presentation.compose.modifiers.clickableNoIndication
import com.pelrerel.amiondroid.presentation.compose.theme.AmionTheme
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingSmall
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.pelrerel.amiondroid.presentation.features.messaging.outline

/**
 * Draws a pill-shaped chip: clip and border use the same 50 percent rounded shape, so the click
 * ripple stays inside the outline, and the Surface fills that shape with the surface color behind
 * the caller's content.
 */
@Composable
fun Chip(chipClick: () -> Unit = {}, content: @Composable () -> Unit) {
    val colors = amionColors.current

    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .border(1.dp, colors.outline, RoundedCornerShape(50))
            .clickable { chipClick() },
    ) {
        Surface(
            shape = RoundedCornerShape(50),
            color = colors.surface,
            content = content,
        )
    }
}

// Chip Group
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Stable
@Composable
fun ChipGroup(
    searchValue: String,
    items: Map<String, String>,
    onSearchInputChanged: (String) -> Unit,
    closeChip: (String) -> Unit,
    onBackspace: () -> Unit,
    @DrawableRes icon: Int,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    // The TextFieldValue is remembered so the cursor and selection survive recomposition, while
    // the next line overwrites its text with searchValue on every recomposition; the caller stays
    // the source of truth for the text and the local state keeps only the selection.
    var searchTextFieldValue by remember { mutableStateOf(TextFieldValue(searchValue)) }
    searchTextFieldValue = searchTextFieldValue.copy(text = searchValue)
    // editMode starts false and the LaunchedEffect below sets it to true once, after the first
    // composition, so the group opens in its expanded form with the text field shown.
    var editMode by remember { mutableStateOf(false) }
    val keyboardManager = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester stays attached to the text field across recompositions; it
    // is only used to focus the field when the edit branch appears.
    val focusRequester = remember { FocusRequester() }
    val colors = amionColors.current

    LaunchedEffect(Unit) {
        editMode = true
    }

    // animateContentSize animates the height change when the layout switches between the single
    // scrolling row and the wrapping FlowRow; background comes before padding so the padded area
    // is also filled.
    Column(
        modifier = Modifier
            .heightIn(min = 48.dp)
            .fillMaxWidth()
            .background(colors.surface)
            .animateContentSize()
            .padding(vertical = spacingStandard)
            .clickableNoIndication {
                // A tap anywhere on the group collapses the selection to the end of the text,
                // placing the cursor after the last character; for text "Al" the range is
                // TextRange(2, 2).
                searchTextFieldValue =
                    searchTextFieldValue.copy(
                        selection =
                            TextRange(
                                searchTextFieldValue.text.length, searchTextFieldValue.text.length,
                            ),
                    )
                // Turning editMode on composes the FlowRow branch, whose LaunchedEffect then
                // requests focus for the text field, so a tap on a collapsed group lands the
                // cursor in the field.
                editMode = true
            },
        horizontalAlignment = Alignment.Start,
    ) {
        // Focus leaving the text field, for example after the Done action clears focus, sets
        // editMode to false. That collapses the chips into a single horizontally scrolling row.
        Row(
            modifier = Modifier
                .padding(start = 12.dp)
                .onFocusChanged { editMode = it.isFocused },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The leading icon comes from the caller's drawable resource, and its "to" description
            // is what accessibility services read.
            Icon(
                painter = painterResource(icon),
                contentDescription = "to",
                tint = colors.onSurface,
            )
            // Collapsed form: chips only, no text field, scrolling sideways when they overflow the
            // width.
            if (!editMode) {
                Row(
                    modifier =
                        Modifier
                            .horizontalScroll(rememberScrollState())
                            .padding(
                                start = spacingSmall,
                            ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Each map entry's key is passed as the chip's uuid and its value as the
                    // displayed name; the Spacer adds a gap after every chip, including the last.
                    items.forEach { (key, value) ->
                        ContactChip(value, key) { uuid -> closeChip(uuid) }
                        Spacer(Modifier.width(spacingStandard))
                    }
                }
            } else {
                // Expanded form: chips wrap onto as many lines as needed, and spacedBy supplies
                // the gaps both between chips and between lines, so no Spacer is needed here.
                FlowRow(
                    horizontalArrangement =
                        Arrangement.spacedBy(spacingStandard, Alignment.Start),
                    verticalArrangement =
                        Arrangement.spacedBy(spacingStandard, Alignment.Top),
                    modifier =
                        Modifier.padding(
                            start = spacingSmall,
                        ),
                ) {
                    items.forEach { (key, value) ->
                        ContactChip(value, key) { uuid -> closeChip(uuid) }
                    }
                    // The text field is the last item in the FlowRow, so it follows the final chip
                    // and moves to a new line when the row is full.
                    BasicTextField(
                        value = searchTextFieldValue,
                        onValueChange = { value ->
                            if (value.text != searchTextFieldValue.text) {
                                // The caller is told only when the text changes; cursor moves or
                                // selection changes update local state alone, so they do not
                                // trigger a new search.
                                onSearchInputChanged(value.text)
                            }
                            searchTextFieldValue = value
                        },
                        modifier =
                            Modifier
                                .padding(
                                    start = spacingSmall,
                                    top = spacingSmall,
                                    bottom = spacingSmall,
                                )
                                .widthIn(min = 32.dp)
                                .onPreviewKeyEvent {
                                    // This fires on every Backspace key-down event before the field
                                    // handles it, including when the field is empty, so the caller
                                    // decides whether to remove a chip. The key is not consumed,
                                    // which lets the text field still delete a character. A single
                                    // press may arrive as both a down and an up event, and only
                                    // the down event passes this check.
                                    if (it.key == Key.Backspace && it.type == KeyEventType.KeyDown) {
                                        onBackspace()
                                    }
                                    false
                                }
                                .focusRequester(focusRequester),
                        textStyle =
                            typography.bodyLarge
                                .copy(color = colors.onSurface),
                        keyboardOptions =
                            KeyboardOptions(
                                capitalization = KeyboardCapitalization.Sentences,
                                keyboardType = keyboardType,
                                imeAction = ImeAction.Done,
                            ),
                        keyboardActions =
                            KeyboardActions(
                                onDone = {
                                    focusManager.clearFocus()
                                    keyboardManager?.hide()
                                },
                            ),
                        singleLine = true,
                        maxLines = 1,
                        cursorBrush = SolidColor(colors.primary),
                        decorationBox = { innerTextField ->
                            TextFieldDefaults.DecorationBox(
                                value = searchTextFieldValue.text,
                                innerTextField = innerTextField,
                                enabled = true,
                                singleLine = true,
                                visualTransformation = VisualTransformation.None,
                                interactionSource = remember { MutableInteractionSource() },
                                contentPadding = PaddingValues(0.dp),
                                container = {},
                            )
                        },
                    )

                    // This effect is keyed on Unit but sits inside the edit branch, so it is
                    // disposed when the group collapses and runs again each time the branch is
                    // composed. Every entry into edit mode therefore requests focus, and it runs
                    // after composition, once the focusRequester modifier is attached to the
                    // field.
                    LaunchedEffect(Unit) {
                        focusRequester.requestFocus()
                    }
                }
            }
        }
        // The divider shows the mode: the primary color while editing and the outline color when
        // collapsed.
        HorizontalDivider(color = if (editMode) colors.primary else colors.outline)
    }
}

/**
 * Preview with two sample chips, an empty search, no-op callbacks and a system search drawable
 * standing in for the icon resource.
 */
@Preview
@Composable
internal fun ChipGroupPreview() {
    AmionTheme {
        ChipGroup(
            searchValue = "",
            items = mapOf("1" to "Alex Sample", "2" to "Sam Example"),
            onSearchInputChanged = {},
            closeChip = {},
            onBackspace = {},
            icon = android.R.drawable.ic_menu_search,
        )
    }
}

/**
 * Wraps a name in a Chip with a close icon; both the chip's own click and the IconButton call
 * closeChip with this chip's uuid, so either one reports the same key.
 */
@Composable
fun ContactChip(
    fullName: String,
    uuid: String,
    closeChip: (String) -> Unit,
) {
    val colors = amionColors.current

    // The Row's background is applied after the padding, so it colors only the inner area; the
    // Surface behind it already uses the same surface color.
    Chip(
        chipClick = { closeChip(uuid) }, content = {
            Row(
                modifier = Modifier
                    .padding(
                        vertical = spacingSmall,
                        horizontal = spacingStandard,
                    )
                    .background(colors.surface),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = fullName,
                    modifier = Modifier.padding(horizontal = spacingSmall),
                    color = colors.textPrimary,
                    style = typography.bodyMedium,
                )
                // The IconButton is sized to 18 dp so it fits inside the chip's height.
                IconButton(
                    onClick = { closeChip(uuid) },
                    modifier = Modifier.size(18.dp),
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                    )
                }
            }
        },
    )
}
