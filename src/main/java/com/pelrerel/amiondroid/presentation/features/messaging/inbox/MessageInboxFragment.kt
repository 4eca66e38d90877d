/*
 * Hosts the message inbox in a ComposeFragment, naming MessageInboxScreenDestination as its start
 * route and answering true when asked whether it is a secure fragment.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.inbox

import com.pelrerel.amiondroid.presentation.compose.ComposeFragment
import com.pelrerel.amiondroid.presentation.features.destinations.MessageInboxScreenDestination
import com.ramcosta.composedestinations.spec.Route

class MessageInboxFragment : ComposeFragment() {
    override val startRoute: Route get() = MessageInboxScreenDestination
    override fun isSecureFragment(): Boolean = true
}
