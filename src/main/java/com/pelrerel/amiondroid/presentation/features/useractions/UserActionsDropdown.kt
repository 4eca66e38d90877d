/*
 * Renders a dropdown menu of actions for a user. Each entry in the model becomes a menu item whose
 * label and click event are picked by matching the entry's type. The menu's visibility lives in a
 * MutableState owned by the caller. Both the dismiss request and every item click set that state
 * to false, so the menu closes after any choice.
 */
package com.pelrerel.amiondroid.presentation.features.useractions

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler

@Composable
fun UserActions(uiModel: UserActionsUiModel, showMenu: MutableState<Boolean>) {
    // The menu is shown only while showMenu.value is true, and a tap outside it hides the menu
    // again.
    DropdownMenu(
        expanded = showMenu.value,
        onDismissRequest = { showMenu.value = false },
    ) {
        // Contact options are added first, so they always appear above the other user actions, and
        // an empty list simply adds no items.
        uiModel.contactOptions.forEach { userAction ->
            UserActionItem(userAction, uiModel.eventHandler, showMenu)
        }
        uiModel.userActions.forEach { userAction ->
            UserActionItem(userAction, uiModel.eventHandler, showMenu)
        }
    }
}

/**
 * Draws one menu item. A click sends one event for the action through eventHandler and only then
 * sets showMenu to false.
 */
@Composable
private fun UserActionItem(
    userAction: UserActionsUiModel.UserAction,
    eventHandler: EventHandler<UserActionsUiModel.Event>,
    showMenu: MutableState<Boolean>,
) {
    // Call, Message and Page labels join the title and detail with a space, so the title "Call"
    // and the detail "x" give "Call x". Compare and View instead pass the detail as a format
    // argument of the string resource.
    DropdownMenuItem(
        text = {
            val text = when (userAction) {
                is UserActionsUiModel.UserAction.Follow ->
                    stringResource(R.string.user_action_follow_schedule_title)
                is UserActionsUiModel.UserAction.Unfollow ->
                    stringResource(R.string.user_action_unfollow_schedule_title)
                is UserActionsUiModel.UserAction.Call -> stringResource(R.string.user_action_call_title) + " " + userAction.detail
                is UserActionsUiModel.UserAction.Message -> stringResource(R.string.user_action_message_title) + " " + userAction.detail
                is UserActionsUiModel.UserAction.Page -> stringResource(R.string.user_action_page_title) + " " + userAction.detail
                is UserActionsUiModel.UserAction.ReportIssue -> stringResource(R.string.user_action_report_issue_title)
                is UserActionsUiModel.UserAction.Compare -> stringResource(R.string.user_action_compare_title, userAction.detail)
                is UserActionsUiModel.UserAction.View -> stringResource(R.string.user_action_view_title, userAction.detail)

                is UserActionsUiModel.UserAction.ViewYour -> stringResource(R.string.user_action_view_your_title)
            }

            Text(text)
        },
        onClick = {
            when (userAction) {
                is UserActionsUiModel.UserAction.Follow ->
                    eventHandler.handle(UserActionsUiModel.Event.OnFollowUser)
                is UserActionsUiModel.UserAction.Call -> eventHandler.handle(UserActionsUiModel.Event.OnCallUser)
                is UserActionsUiModel.UserAction.Message -> eventHandler.handle(UserActionsUiModel.Event.OnMessageUser)
                is UserActionsUiModel.UserAction.Page -> eventHandler.handle(UserActionsUiModel.Event.OnPageUser)
                is UserActionsUiModel.UserAction.ReportIssue -> eventHandler.handle(UserActionsUiModel.Event.OnReportIssue)
                is UserActionsUiModel.UserAction.Unfollow ->
                    eventHandler.handle(UserActionsUiModel.Event.OnUnfollowUser)

                is UserActionsUiModel.UserAction.Compare -> eventHandler.handle(UserActionsUiModel.Event.OnCompareUser)
                is UserActionsUiModel.UserAction.View -> eventHandler.handle(UserActionsUiModel.Event.OnViewUser)
                // ViewYour is matched by equality rather than by type check.
                UserActionsUiModel.UserAction.ViewYour -> eventHandler.handle(UserActionsUiModel.Event.OnViewYour)
            }
            showMenu.value = false
        },
    )
}
