package com.pelrerel.amiondroid.presentation.bases

import kotlinx.coroutines.CoroutineScope

/**
 * Parent [ViewModel] is a [ViewModel] that provide a [CoroutineScope] tag for its [SubViewModel]
 */
interface ParentViewModel {
    val scope: CoroutineScope

    /**
     * Attach the [SubViewModel] that will have the same [CoroutineScope] tag as [ParentViewModel]
     */
    fun attachSubViewModel(subViewModel: SubViewModel<*>) {
        // After this call, the sub view model's coroutines share this parent's scope and are
        // cancelled with it.
        subViewModel.attachScope(scope)
    }

    /**
     * Attach list of [SubViewModel] that will have the same [CoroutineScope] tag as [ParentViewModel]
     */
    fun attachSubViewModels(subViewModels: List<SubViewModel<*>>) {
        // An empty list does nothing.
        subViewModels.forEach { subViewModel ->
            subViewModel.attachScope(scope)
        }
    }
}
