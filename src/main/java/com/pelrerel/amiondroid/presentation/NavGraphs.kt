/*
 * Defines the app's whole navigation tree as fixed NavGraph values. root holds unauthenticated,
 * authenticated and dynamicEnvironmentsGraph; authenticated holds bottom, settingsGraph and
 * ftueGraph; bottom holds the four tab graphs. Each graph lists the destinations it owns and a
 * start route, which is either one of its own destinations or one of its nested graphs. Object
 * properties initialize from top to bottom, so each graph is declared after every graph it nests.
 */
package com.pelrerel.amiondroid.presentation

import com.pelrerel.amiondroid.presentation.destinations.AddNewLoginFtueScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.AmionWebViewScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.AppRatingScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.AttachmentSelectorScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.BlankScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.ClaimScheduleFtueScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.ClassicScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.ColorsScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.CompareScheduleScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.DarkModeDialogDestination
import com.pelrerel.amiondroid.presentation.destinations.DeleteScheduleDialogDestination
import com.pelrerel.amiondroid.presentation.destinations.DepartmentsFtueScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.EditHostDialogDestination
import com.pelrerel.amiondroid.presentation.destinations.EnvironmentEditorScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.EnvironmentSettingsScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.ErrorScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.FollowSchedulesScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.ForceUpdateScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.FullScreenAttachmentScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.FullscreenAdScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.GroupsFtueScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.LegalScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.LoadingScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.LoginAccountSelectorScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.LoginComposeDestination
import com.pelrerel.amiondroid.presentation.destinations.MessageConversationScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.MessageInboxScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.MyScheduleFilterScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.MyScheduleScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.NoClaimedScheduleScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.OptionalUpdateDialogDestination
import com.pelrerel.amiondroid.presentation.destinations.OtherIssueDialogDestination
import com.pelrerel.amiondroid.presentation.destinations.PRAScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.PagerScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.PermissionRationaleDestination
import com.pelrerel.amiondroid.presentation.destinations.QrCodeDialogDestination
import com.pelrerel.amiondroid.presentation.destinations.ReportIssueDialogDestination
import com.pelrerel.amiondroid.presentation.destinations.ScheduleSubscriptionsScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.ScheduleSwitcherScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.SelectLoginFtueScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.SettingsScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.SignOutConfirmationScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.SignOutDialogDestination
import com.pelrerel.amiondroid.presentation.destinations.StaffDirectoryScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.TwoButtonDialogDestination
import com.pelrerel.amiondroid.presentation.destinations.UnfollowDialogDestination
import com.pelrerel.amiondroid.presentation.destinations.UserActionsBottomsheetDestination
import com.pelrerel.amiondroid.presentation.destinations.WhatsNewScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.WhoIsOnScreenDestination

@Suppress("ktlint:standard:property-naming")
object NavGraphs {
    /**
     * The start is WhoIsOnScreenDestination even though it is listed last, because list order does
     * not pick the start. Entering authenticated at its start follows authenticated → bottom →
     * whoIsOnGraph and ends on this screen.
     */
    val whoIsOnGraph: NavGraph = com.pelrerel.amiondroid.presentation.NavGraph(
        route = "who_is_on_graph",
        startRoute = WhoIsOnScreenDestination,
        destinations = listOf(
            AppRatingScreenDestination,
            StaffDirectoryScreenDestination,
            ScheduleSwitcherScreenDestination,
            CompareScheduleScreenDestination,
            WhoIsOnScreenDestination,
        ),
    )
    /**
     * Opens on MyScheduleScreenDestination. The filter, account-selector and no-claimed-schedule
     * screens are members of this graph alone among these graphs.
     */
    val myScheduleGraph: NavGraph = com.pelrerel.amiondroid.presentation.NavGraph(
        route = "my_schedule_graph",
        startRoute = MyScheduleScreenDestination,
        destinations = listOf(
            MyScheduleScreenDestination,
            MyScheduleFilterScreenDestination,
            LoginAccountSelectorScreenDestination,
            NoClaimedScheduleScreenDestination,
        ),
    )
    /**
     * Starts at MessageInboxScreenDestination, which is fourth in the list. Its
     * destinationsByRoute map holds all five entries, keyed by route.
     */
    val messagingGraph: NavGraph = com.pelrerel.amiondroid.presentation.NavGraph(
        route = "messaging_graph",
        startRoute = MessageInboxScreenDestination,
        destinations = listOf(
            MessageConversationScreenDestination,
            AttachmentSelectorScreenDestination,
            FullScreenAttachmentScreenDestination,
            MessageInboxScreenDestination,
            PermissionRationaleDestination,
        ),
    )
    /**
     * With a single entry, both its start route and its whole destination map are
     * ClassicScreenDestination.
     */
    val classicGraph: NavGraph = com.pelrerel.amiondroid.presentation.NavGraph(
        route = "classic_graph",
        startRoute = ClassicScreenDestination,
        destinations = listOf(
            ClassicScreenDestination,
        ),
    )
    /**
     * Has no destinations of its own, so its destinationsByRoute is empty and all of its screens
     * come from nestedNavGraphs. Its start route is a graph rather than a screen: entering
     * "bottom" resolves to whoIsOnGraph, and then to that graph's start, WhoIsOnScreenDestination.
     */
    val bottom: NavGraph = com.pelrerel.amiondroid.presentation.NavGraph(
        route = "bottom",
        startRoute = whoIsOnGraph,
        nestedNavGraphs = listOf(
            whoIsOnGraph,
            myScheduleGraph,
            messagingGraph,
            classicGraph,
        ),
        destinations = listOf(),
    )
    /**
     * Entered at SettingsScreenDestination. The dark-mode, delete-schedule, unfollow and sign-out
     * dialogs are members of this graph, not of authenticated, which keeps its own separate dialog
     * list.
     */
    val settingsGraph: NavGraph = com.pelrerel.amiondroid.presentation.NavGraph(
        route = "settings_graph",
        startRoute = SettingsScreenDestination,
        destinations = listOf(
            SettingsScreenDestination,
            SignOutConfirmationScreenDestination,
            ColorsScreenDestination,
            DarkModeDialogDestination,
            LegalScreenDestination,
            ScheduleSubscriptionsScreenDestination,
            DeleteScheduleDialogDestination,
            UnfollowDialogDestination,
            SignOutDialogDestination,
        ),
    )
    /**
     * Starts at AddNewLoginFtueScreenDestination, which is listed last; the departments and groups
     * screens are reached only by navigating to them. SelectLoginFtueScreen and
     * ClaimScheduleFtueScreen sit directly in authenticated instead of here.
     */
    val ftueGraph: NavGraph = com.pelrerel.amiondroid.presentation.NavGraph(
        route = "ftue_graph",
        startRoute = AddNewLoginFtueScreenDestination,
        destinations = listOf(
            DepartmentsFtueScreenDestination,
            GroupsFtueScreenDestination,
            AddNewLoginFtueScreenDestination,
        ),
    )
    /**
     * Contains only the login screen. It is a sibling of authenticated under root, so moving
     * between the two means moving between separate nested graphs of root.
     */
    val unauthenticated: NavGraph = com.pelrerel.amiondroid.presentation.NavGraph(
        route = "unauthenticated",
        startRoute = LoginComposeDestination,
        destinations = listOf(
            LoginComposeDestination,
        ),
    )
    /**
     * Its start route is the bottom graph, which gives the chain authenticated → bottom →
     * whoIsOnGraph → WhoIsOnScreenDestination. Its own eleven destinations, such as dialogs, the
     * ad screen and the pager, sit beside the three nested graphs.
     */
    val authenticated: NavGraph = com.pelrerel.amiondroid.presentation.NavGraph(
        route = "authenticated",
        startRoute = bottom,
        nestedNavGraphs = listOf(
            bottom,
            settingsGraph,
            ftueGraph,
        ),
        destinations = listOf(
            TwoButtonDialogDestination,
            FullscreenAdScreenDestination,
            SelectLoginFtueScreenDestination,
            ClaimScheduleFtueScreenDestination,
            FollowSchedulesScreenDestination,
            AmionWebViewScreenDestination,
            PRAScreenDestination,
            QrCodeDialogDestination,
            OtherIssueDialogDestination,
            ReportIssueDialogDestination,
            PagerScreenDestination,
        ),
    )
    /**
     * Nested directly in root beside unauthenticated and authenticated rather than inside either
     * of them.
     */
    val dynamicEnvironmentsGraph: NavGraph = com.pelrerel.amiondroid.presentation.NavGraph(
        route = "dynamic_environments_graph",
        startRoute = EnvironmentSettingsScreenDestination,
        destinations = listOf(
            EnvironmentSettingsScreenDestination,
            EnvironmentEditorScreenDestination,
            EditHostDialogDestination,
        ),
    )
    /**
     * Declared last because it refers to unauthenticated, authenticated and
     * dynamicEnvironmentsGraph, which must already be initialized. It starts on
     * BlankScreenDestination; the loading, error, update, what's-new and bottom-sheet destinations
     * live at this level, outside both the login graph and the signed-in graph.
     */
    val root: NavGraph = com.pelrerel.amiondroid.presentation.NavGraph(
        route = "root",
        startRoute = BlankScreenDestination,
        nestedNavGraphs = listOf(
            unauthenticated,
            authenticated,
            dynamicEnvironmentsGraph,
        ),
        destinations = listOf(
            LoadingScreenDestination,
            BlankScreenDestination,
            ErrorScreenDestination,
            ForceUpdateScreenDestination,
            OptionalUpdateDialogDestination,
            UserActionsBottomsheetDestination,
            WhatsNewScreenDestination,
        ),
    )
}
