/*
 * navigate sets the target on a SingleLiveEvent; observers read it through navTargetLiveData, a
 * read-only LiveData view, and setting a value requires the main thread.
 */
package com.pelrerel.amiondroid.presentation.utils.navigation

import androidx.lifecycle.LiveData
import com.pelrerel.amiondroid.presentation.bases.SingleLiveEvent

class Navigator {

    private val navTargetMutableLiveData = SingleLiveEvent<NavTarget>()

    val navTargetLiveData = navTargetMutableLiveData as LiveData<NavTarget>

    fun navigate(navTarget: NavTarget) {
        navTargetMutableLiveData.value = navTarget
    }
}
