package com.pelrerel.amiondroid.domain.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * The scope of work that outlives a screen; one failing child does not cancel the others.
 */
class AppScope(
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : CoroutineScope {
    /**
     * Children run on Main unless they switch dispatcher. With the SupervisorJob, one failed child
     * leaves its siblings and the scope running.
     */
    override val coroutineContext: CoroutineContext = dispatcher + SupervisorJob()
}
