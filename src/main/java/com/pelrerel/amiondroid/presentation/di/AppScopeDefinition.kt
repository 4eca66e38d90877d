package com.pelrerel.amiondroid.presentation.di

import androidx.lifecycle.f

import com.pelrerel.amiondroid.domain.utils.AppScope

import kotlin.jvm.functions.Function2

import o.bm3
import o.cc4

/**
 * Creates the app-wide scope and registers an observer for it on the process lifecycle.
 */
internal object AppScopeDefinition : Function2<cc4, bm3, AppScope> {
    /**
     * The scope is built first and the observer is then registered with the process lifecycle
     * owner, so the same instance is returned whether or not registration has run yet. The second
     * argument is handed to the observer as it stands.
     */
    override fun invoke(scope: cc4, it: bm3): AppScope =
        AppScope().also { f.w.t.a(AppScopeObserver(it)) }
}
