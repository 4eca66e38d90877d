/*
 * Supplies Koin with a CheckShouldShowWhoIsOnHighlightFtue built on NavigationPrefs resolved from
 * the current scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.navigation.sources.NavigationPrefs
import com.pelrerel.amiondroid.domain.features.whoison.usecases.CheckShouldShowWhoIsOnHighlightFtue

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckShouldShowWhoIsOnHighlightFtueFactory : Function2<Scope, ParametersHolder, CheckShouldShowWhoIsOnHighlightFtue> {
    /**
     * Only NavigationPrefs is looked up. If it has no definition, Koin throws and no object is
     * built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckShouldShowWhoIsOnHighlightFtue = CheckShouldShowWhoIsOnHighlightFtue(scope.get<NavigationPrefs>())
}
