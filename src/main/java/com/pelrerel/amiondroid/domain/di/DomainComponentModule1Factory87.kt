/*
 * Produces a MarkConversationAsReadUseCase backed by the MessagingRepository taken from the Koin
 * scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.messaging.repositories.MessagingRepository
import com.pelrerel.amiondroid.domain.features.messaging.usecases.MarkConversationAsReadUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Function2<Scope, ParametersHolder, T> is the JVM shape of a Scope.(ParametersHolder) -> T
 * lambda, which is the form of a Koin definition.
 */
internal object DomainComponentModule1Factory87 :
    Function2<Scope, ParametersHolder, MarkConversationAsReadUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): MarkConversationAsReadUseCase =
      MarkConversationAsReadUseCase(scope.get<MessagingRepository>())
}
