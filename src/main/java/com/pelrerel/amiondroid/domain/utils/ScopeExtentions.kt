package com.pelrerel.amiondroid.domain.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs block on Dispatchers.IO inside the receiver scope, so it is cancelled with that scope. No
 * Job is returned.
 */
fun CoroutineScope.launchIO(block: suspend CoroutineScope.() -> Unit) {
    this.launch(Dispatchers.IO) {
        block()
    }
}
