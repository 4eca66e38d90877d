package com.pelrerel.amiondroid.sources.di

import com.pelrerel.amiondroid.domain.utils.RestRequestHelper
import com.pelrerel.amiondroid.sources.utils.RestRequestHelperImpl
import kotlin.jvm.functions.Function2
import lib.DefinitionParameters
import lib.DependencyScope
import lib.LambdaBase
import lib.resolveFromScope

/**
 * The constructor argument is resolved from the scope by its inferred type, so the matching
 * definition must exist before this runs.
 */
internal object SourcesComponentModule9 : LambdaBase<RestRequestHelper>(2), Function2<DependencyScope, DefinitionParameters, RestRequestHelper> {
  override fun invoke(viewModel: DependencyScope, parametersHolder: DefinitionParameters): RestRequestHelper =
    RestRequestHelperImpl(resolveFromScope(viewModel))
}
