/*
 * Koin definition that opens two private SharedPreferences files from the application context and
 * wraps them, user file first, in SharedPrefsSource.
 */
package com.pelrerel.amiondroid.sources.di

import com.pelrerel.amiondroid.sources.prefs.SharedPrefsSource
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SharedPrefsSourceDefinition : Function2<Scope, ParametersHolder, SharedPrefsSource> {
    override fun invoke(scope: Scope, it: ParametersHolder): SharedPrefsSource {
        val context = scope.androidApplication()
        // "<package>_preferences" is the file name Android's default preferences use, so package
        // a.b reads a.b_preferences; mode 0 is MODE_PRIVATE.
        val userSharedPreferences = context
            .getSharedPreferences(context.packageName + "_preferences", 0)
        // Second file with a fixed name that does not depend on the package, passed as the second
        // constructor argument.
        val doxConfigSharedPreferences =
            scope.androidApplication()
                .getSharedPreferences("PELREREL_PELREREL_CONFIG", 0)

        return SharedPrefsSource(
            userSharedPreferences,
            doxConfigSharedPreferences
        )
    }
}
