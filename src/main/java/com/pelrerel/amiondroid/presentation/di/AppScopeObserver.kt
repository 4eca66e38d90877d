/*
 * Cancels an AppScope's coroutines when the observed lifecycle owner is destroyed.
 */
package com.pelrerel.amiondroid.presentation.di

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.pelrerel.amiondroid.domain.utils.AppScope
import kotlinx.coroutines.cancel

class AppScopeObserver(
  private val appScope: AppScope
) : DefaultLifecycleObserver {
  override fun onDestroy(owner: LifecycleOwner) {
    super.onDestroy(owner)
    // Cancels the Job in the scope's context, and with it the child coroutines launched in
    // appScope.
    appScope.coroutineContext.cancel()
  }
}
