/*
 * Renders a bottom-sheet destination listing what can be done with one staff member.
 * UserActionsBottomsheet turns its navigation arguments into UserActionsParams and hands them to
 * the injected presenter. The returned model drives the layout: an optional header (avatar, name,
 * role, shift, notes), then a row of contact tiles, then one row per user action. Every click
 * handler first pops the back stack to close the sheet, and only then passes the matching Event to
 * the model's eventHandler. Message, Call and Page look different depending on their list: they
 * are tiles when they come from contactOptions and full-width rows when they come from
 * userActions.
 */
package com.pelrerel.amiondroid.presentation.features.useractions

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

import coil.ImageLoader

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.composables.AvatarView
import com.pelrerel.amiondroid.presentation.compose.composables.BottomSheetScaffold
import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.largeAvatarInitials
import com.pelrerel.amiondroid.presentation.compose.theme.largeAvatarSize
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraSmall
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingSmall
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.pelrerel.amiondroid.presentation.compose.utils.LocalAppSnackbarHostState
import com.pelrerel.amiondroid.presentation.R
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import org.koin.compose.koinInject

/**
 * One tile that stacks an icon, a title and a detail line, all centered horizontally. The whole
 * rounded area responds to taps, and its border is drawn in the theme's background color.
 */
@Composable
fun ContactMultiItem(
    modifier: Modifier,
    icon: Int,
    title: String,
    detail: String,
    onClick: () -> Unit,
) {
    // Modifiers apply from the outside in. clip comes before clickable, so the press ripple stays
    // inside the rounded corners. padding comes after clickable, so taps on the padded margin also
    // count.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(spacingStandard))
            .border(1.dp, amionColors.current.background, RoundedCornerShape(spacingStandard))
            .clickable { onClick() }
            .padding(horizontal = spacingStandard, vertical = spacingSmall),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon's description joins the title and the detail with a space. For example, title T
        // and detail D give "T D".
        val desc = "$title $detail"
        val tint = amionColors.current.textPrimary
        Icon(
            painter = painterResource(id = icon),
            contentDescription = desc,
            modifier = Modifier
                .size(24.dp)
                .padding(bottom = spacingSmall),
            tint = tint
        )

        Text(
            text = title,
            color = tint,
            style = typography.titleSmall,
            letterSpacing = 0.37.em,
        )

        // Only the detail is held to one line with an ellipsis, so a long value cannot make one
        // tile taller than the others. The title has no line limit.
        Text(
            text = detail,
            modifier = Modifier.padding(bottom = spacingSmall),
            color = amionColors.current.textPrimary,
            style = typography.labelSmall,
            letterSpacing = 0.47.em,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Lays out the contact tiles side by side in one full-width row. Each tile gets weight 1f, so the
 * tiles split the width evenly after the spacedBy gaps. With three tiles there are two gaps, and
 * each tile gets a third of what is left.
 */
@Composable
fun ContactOption(
    contactOptions: List<UserActionsUiModel.UserAction>,
    eventHandler: EventHandler<UserActionsUiModel.Event>,
    navigator: DestinationsNavigator
) {
    Row(
        modifier = Modifier
            .padding(bottom = spacingExtraSmall, horizontal = spacingLarge)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacingStandard),
        verticalAlignment = Alignment.Top
    ) {
        // Tiles appear in list order. An option that is not Message, Call or Page produces no tile
        // and takes up no space.
        contactOptions.forEach { option ->
            if (option is UserActionsUiModel.UserAction.Message) {
                // Each tile's onClick closes the sheet before it sends the event. Call and Page
                // below follow the same order.
                ContactMultiItem(
                    modifier = Modifier.weight(1f),
                    icon = R.drawable.ic_user_action_message,
                    title = stringResource(R.string.user_action_message_title),
                    detail = option.detail,
                    onClick = {
                        navigator.popBackStack()
                        eventHandler.handle(UserActionsUiModel.Event.OnMessageUser)
                    }
                )
            } else if (option is UserActionsUiModel.UserAction.Call) {
                ContactMultiItem(
                    modifier = Modifier.weight(1f),
                    icon = R.drawable.ic_user_action_call,
                    title = stringResource(R.string.user_action_call_title),
                    detail = option.detail,
                    onClick = {
                        navigator.popBackStack()
                        eventHandler.handle(UserActionsUiModel.Event.OnCallUser)
                    }
                )
            } else if (option is UserActionsUiModel.UserAction.Page) {
                ContactMultiItem(
                    modifier = Modifier.weight(1f),
                    icon = R.drawable.ic_user_action_page,
                    title = stringResource(R.string.user_action_page_title),
                    detail = option.detail,
                    onClick = {
                        navigator.popBackStack()
                        eventHandler.handle(UserActionsUiModel.Event.OnPageUser)
                    }
                )
            }
        }
    }
}

/**
 * Header row: the avatar at the large theme size, then a text column that fills the width left
 * over.
 */
@Composable
private fun UserActionDetail(loader: ImageLoader, detail: UserActionsUiModel.UserActionDetail) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(all = spacingLarge),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AvatarView(
            Modifier,
            largeAvatarSize,
            largeAvatarInitials,
            detail.avatarUiModel,
            loader,
        )
        // weight(1f) lets the text column take all the width after the avatar and padding, so long
        // text wraps inside it instead of pushing past the row.
        Column(
            modifier = Modifier
                .padding(start = spacingStandard)
                .weight(1f),
        ) {
            // 1ST ROW : USER NAME AND ROLE
            Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = detail.staffName,
                    color = amionColors.current.textPrimary,
                    style = typography.titleSmall,
                )
                // Formats R.string.dot_divider with an empty string as the first argument and the
                // staff type as the second. This text sits in the same row as the name, after it.
                Text(
                    text = stringResource(
                        id = R.string.dot_divider,
                        "",
                        detail.staffType
                    ),
                    color = amionColors.current.onBackground,
                    style = typography.bodySmall
                )
            }

            // 2ND ROW : SHIFT AND HOURS
            Row(modifier = Modifier) {
                // Joins the shift name and the hours with a comma and a space. For example,
                // "Night" and "8" give "Night, 8".
                Text(
                    text = "${detail.shiftName}, ${detail.hours}",
                    color = amionColors.current.onBackground,
                    style = typography.bodySmall
                )
            }

            // 3RD ROW : NOTES, only when present
            val noteSize = detail.notes.length
            // An empty notes string skips this row entirely, so no icon or blank line appears.
            if (noteSize > 0) {
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val tint = amionColors.current.onBackground
                    // The note icon is 12dp. Its description repeats the note text after a "Has
                    // notes:" prefix.
                    Icon(
                        painter = painterResource(id = R.drawable.dox_note),
                        contentDescription = "Has notes: ${detail.notes}",
                        modifier = Modifier.size(12.dp),
                        tint = tint
                    )
                    Text(
                        text = detail.notes,
                        modifier = Modifier.padding(start = 4.dp),
                        color = amionColors.current.textPrimary,
                        style = typography.bodySmall,
                    )
                }
            }
        }
    }
}


/**
 * A full-width action row with an icon and a one-line, ellipsized label. With isReport set, both
 * the icon tint and the text color switch from textPrimary to primary. clickable comes before
 * padding, so the whole padded row takes taps.
 */
@Composable
fun UserActionItem(
    icon: Int,
    text: String,
    isReport: Boolean = false,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .padding(horizontal = spacingLarge, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = text,
            modifier = Modifier
                .padding(end = spacingLarge)
                .size(24.dp),
            tint = if (isReport) amionColors.current.primary
            else amionColors.current.textPrimary
        )
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = if (isReport) amionColors.current.primary
            else amionColors.current.textPrimary,
            style = typography.titleSmall,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Emits the contact tiles, then one row per entry in userActions, in list order. Compare, Message,
 * Call, Page, View and ViewYour are matched by type with is. Follow, Unfollow and ReportIssue are
 * matched by equality. An action that fits no branch renders nothing. There is no container here,
 * so everything is placed straight into the caller's layout.
 */
@Composable
fun UserActionList(
    uiModel: UserActionsUiModel,
    navigator: DestinationsNavigator
) {
    ContactOption(uiModel.contactOptions, uiModel.eventHandler, navigator)

    uiModel.userActions.forEach { action ->
        if (action is UserActionsUiModel.UserAction.Compare) {
            // The Compare title is the string resource formatted with the action's detail as its
            // one argument.
            UserActionItem(
                icon = R.drawable.dox_schedule_compare,
                text = stringResource(
                    id = R.string.user_action_compare_title,
                    action.detail
                ),
                onClick = {
                    navigator.popBackStack()
                    uiModel.eventHandler.handle(UserActionsUiModel.Event.OnCompareUser)
                }
            )
        } else if (action == UserActionsUiModel.UserAction.Follow) {
            // Follow and Unfollow differ only in icon, label and event. Neither takes a detail.
            UserActionItem(
                icon = R.drawable.dox_person_add,
                text = stringResource(id = R.string.user_action_follow_schedule_title),
                onClick = {
                    navigator.popBackStack()
                    uiModel.eventHandler.handle(UserActionsUiModel.Event.OnFollowUser)
                }
            )
        } else if (action == UserActionsUiModel.UserAction.Unfollow) {
            UserActionItem(
                icon = R.drawable.dox_person_remove,
                text = stringResource(id = R.string.user_action_unfollow_schedule_title),
                onClick = {
                    navigator.popBackStack()
                    uiModel.eventHandler.handle(UserActionsUiModel.Event.OnUnfollowUser)
                }
            )
        } else if (action == UserActionsUiModel.UserAction.ReportIssue) {
            // ReportIssue is the only row built with isReport = true, so it alone uses the primary
            // color.
            UserActionItem(
                icon = R.drawable.ic_user_action_report,
                text = stringResource(id = R.string.user_action_report_issue_title),
                isReport = true,
                onClick = {
                    navigator.popBackStack()
                    uiModel.eventHandler.handle(UserActionsUiModel.Event.OnReportIssue)
                }
            )
        } else if (action is UserActionsUiModel.UserAction.Message) {
            // Unlike the tiles, these rows put the title and the detail in one string joined by a
            // single space. For example, title T and detail D give "T D".
            UserActionItem(
                icon = R.drawable.ic_user_action_message,
                text = stringResource(R.string.user_action_message_title) + " " + action.detail,
                onClick = {
                    navigator.popBackStack()
                    uiModel.eventHandler.handle(UserActionsUiModel.Event.OnMessageUser)
                }
            )
        } else if (action is UserActionsUiModel.UserAction.Call) {
            UserActionItem(
                icon = R.drawable.ic_user_action_call,
                text = stringResource(R.string.user_action_call_title) + " " + action.detail,
                onClick = {
                    navigator.popBackStack()
                    uiModel.eventHandler.handle(UserActionsUiModel.Event.OnCallUser)
                }
            )
        } else if (action is UserActionsUiModel.UserAction.Page) {
            UserActionItem(
                icon = R.drawable.ic_user_action_page,
                text = stringResource(R.string.user_action_page_title) + " " + action.detail,
                onClick = {
                    navigator.popBackStack()
                    uiModel.eventHandler.handle(UserActionsUiModel.Event.OnPageUser)
                }
            )
        } else if (action is UserActionsUiModel.UserAction.View) {
            // View passes its detail as a format argument to the resource. ViewYour below uses the
            // same icon with a fixed label and no argument.
            UserActionItem(
                icon = R.drawable.ic_user_action_view,
                text = stringResource(R.string.user_action_view_title, action.detail),
                onClick = {
                    navigator.popBackStack()
                    uiModel.eventHandler.handle(UserActionsUiModel.Event.OnViewUser)
                }
            )
        } else if (action is UserActionsUiModel.UserAction.ViewYour) {
            UserActionItem(
                icon = R.drawable.ic_user_action_view,
                text = stringResource(R.string.user_action_view_your_title),
                onClick = {
                    navigator.popBackStack()
                    uiModel.eventHandler.handle(UserActionsUiModel.Event.OnViewYour)
                }
            )
        }
    }
}


/**
 * Navigation destination whose parameters arrive as navigation arguments. The id lists come as
 * LongArray and are turned into sets before use.
 */
@Composable
@Destination
fun UserActionsBottomsheet(
    navigator: DestinationsNavigator,
    shift: UserActionsParams.UserActionShift,
    staff: UserActionsParams.UserActionStaff,
    ownedIds: LongArray,
    followedIds: LongArray,
    loginUsername: String,
    canCompare: Boolean,
) {
    // The app-wide snackbar host comes from the composition local. It goes into the params so the
    // presenter can show messages through it.
    val snackbarHostState = LocalAppSnackbarHostState.current
    val loader: ImageLoader = koinInject()
    val presenter: UserActionsPresenter = koinInject()
    // Converting to a Set drops duplicate ids. For example, [4, 4, 9] becomes {4, 9}, and an empty
    // array becomes an empty set.
    val ownedStaff = ownedIds.toSet()
    val followedStaff = followedIds.toSet()

    // UserActionsParams is built positionally, so these arguments must stay in the constructor's
    // order. A new params object is created each time this body recomposes.
    val model = presenter.present(
        UserActionsParams(
            navigator,
            snackbarHostState,
            ownedStaff,
            followedStaff,
            staff,
            canCompare,
            shift,
            loginUsername
        )
    )

    // The sheet's content is a single Column, so the header, the tiles and the action rows stack
    // vertically.
    BottomSheetScaffold {
        Column(
            modifier = Modifier
        ) {
            // The header shows only when the model has userDetail. The tiles and actions below
            // show either way.
            model.userDetail?.let {
                UserActionDetail(loader, it)
            }

            // UserActionList adds its tile row and action rows directly into this Column, below
            // the header.
            UserActionList(model, navigator)
        }
    }
}
