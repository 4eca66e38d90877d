package com.pelrerel.amiondroid.presentation.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import androidx.lifecycle.ProcessLifecycleOwner

import com.pelrerel.amiondroid.domain.utils.AppScope

/**
 * Creates the app-wide scope and registers an observer for it on the process lifecycle.
 */
internal object AppScopeDefinition : (Scope, ParametersHolder) -> AppScope {
    /**
     * The scope is built first and the observer is then registered with the process lifecycle
     * owner, so the same instance is returned whether or not registration has run yet. The second
     * argument is handed to the observer as it stands.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): AppScope =
        AppScope().also { ProcessLifecycleOwner.get().lifecycle.addObserver(AppScopeObserver(it)) }
}
