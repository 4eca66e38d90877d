package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.GetDoxProfileUseCase
import com.pelrerel.amiondroid.domain.features.messaging.repositories.MessagingRepository
import com.pelrerel.amiondroid.domain.features.messaging.usecases.ObserveConversationsUseCase
import o.bm3
import o.cc4

internal object DomainComponentModule1Factory85 :
    Function2<cc4, bm3, ObserveConversationsUseCase> {
  /**
   * Arguments are positional: the MessagingRepository must come first and GetDoxProfileUseCase
   * second to match the constructor's order.
   */
  override fun invoke(scope: cc4, parameters: bm3): ObserveConversationsUseCase =
      ObserveConversationsUseCase(
          scope.a(null, MessagingRepository::class, null),
          scope.a(null, GetDoxProfileUseCase::class, null),
      )
}
