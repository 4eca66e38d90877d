/*
 * Pairs a mutable page list with a no-replay shared flow, both empty by default.
 */
package com.pelrerel.amiondroid.sources.memorycache.entities

import com.pelrerel.amiondroid.domain.Page
import kotlinx.coroutines.flow.MutableSharedFlow

internal data class CacheEntity<E>(
    val asList: MutableList<Page<E>> = mutableListOf(),
    val asFlow: MutableSharedFlow<Page<E>> = MutableSharedFlow()
)
