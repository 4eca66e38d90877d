/*
 * Holds a fixed table of per-route UI flags that the NavDestination extensions look up by route
 * string. Each entry pairs a generated destination route with three flags, all false unless set:
 * whether the screen is secure, whether the bottom navigation bar shows, and whether the debug
 * drawer is disabled. A route missing from the table gets false for every flag from those lookups.
 * So a new screen shows no bottom bar and is not secure until it is listed here.
 */
package com.pelrerel.amiondroid.presentation.features.navigation

import com.pelrerel.amiondroid.presentation.destinations.AmionWebViewScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.ClassicScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.FullScreenAttachmentScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.FullscreenAdScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.MessageConversationScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.MessageInboxScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.MyScheduleScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.NoClaimedScheduleScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.OtherIssueDialogDestination
import com.pelrerel.amiondroid.presentation.destinations.ReportIssueDialogDestination
import com.pelrerel.amiondroid.presentation.destinations.UserActionsBottomsheetDestination
import com.pelrerel.amiondroid.presentation.destinations.WhoIsOnScreenDestination

/**
 * As a singleton, the list is built once on first access and shared by every lookup.
 */
internal object NavGraphMetaData {
    /**
     * Lookups take the first entry whose route matches, so if a route were listed twice, the later
     * entry would never be read. Apart from that, the order of entries has no effect.
     */
    val destinations = listOf(
        DestinationMetaData(
            route = WhoIsOnScreenDestination.route,
            showBottomNav = true,
        ),
        DestinationMetaData(
            route = MyScheduleScreenDestination.route,
            showBottomNav = true,
        ),
        DestinationMetaData(
            route = ClassicScreenDestination.route,
            showBottomNav = true,
            disableDebugDrawer = true,
        ),
        DestinationMetaData(
            route = MessageInboxScreenDestination.route,
            isSecure = true,
            showBottomNav = true,
        ),
        DestinationMetaData(
            route = MessageConversationScreenDestination.route,
            isSecure = true,
        ),
        DestinationMetaData(
            route = FullScreenAttachmentScreenDestination.route,
            isSecure = true,
        ),
        DestinationMetaData(
            route = AmionWebViewScreenDestination.route,
            disableDebugDrawer = true,
        ),
        DestinationMetaData(
            route = ReportIssueDialogDestination.route,
            showBottomNav = true,
        ),
        DestinationMetaData(
            route = FullscreenAdScreenDestination.route,
            disableDebugDrawer = true,
        ),
        DestinationMetaData(
            route = UserActionsBottomsheetDestination.route,
            showBottomNav = true,
        ),
        DestinationMetaData(
            route = NoClaimedScheduleScreenDestination.route,
            showBottomNav = true,
        ),
        DestinationMetaData(
            route = OtherIssueDialogDestination.route,
            showBottomNav = true,
        ),
    )

    /**
     * Holds one route's flags. Only route is required, so an entry names just the flags it turns
     * on. For example, the ClassicScreen entry sets showBottomNav and disableDebugDrawer, and
     * isSecure stays false.
     */
    data class DestinationMetaData(
        val route: String,
        val isSecure: Boolean = false,
        val showBottomNav: Boolean = false,
        val disableDebugDrawer: Boolean = false,
    )
}
