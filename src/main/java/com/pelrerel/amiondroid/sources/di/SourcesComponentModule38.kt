package com.pelrerel.amiondroid.sources.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.bugsnag.android.okhttp.BugsnagOkHttpPlugin

/**
 * Always yields a BugsnagOkHttpPlugin constructed with null; the scope and parameters passed in are
 * ignored entirely.
 */
internal object SourcesComponentModule38 : Function2<Scope, ParametersHolder, BugsnagOkHttpPlugin> {
  override fun invoke(viewModel: Scope, parametersHolder: ParametersHolder): BugsnagOkHttpPlugin = BugsnagOkHttpPlugin()
}
