package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.messaging.repositories.MessagingRepository
import com.pelrerel.amiondroid.domain.features.messaging.usecases.MarkConversationAsReadUseCase
import o.bm3
import o.cc4

internal object DomainComponentModule1Factory87 :
    Function2<cc4, bm3, MarkConversationAsReadUseCase> {
  /**
   * Creates a fresh MarkConversationAsReadUseCase per call, wired to the same MessagingRepository
   * type as the other messaging factories.
   */
  override fun invoke(scope: cc4, parameters: bm3): MarkConversationAsReadUseCase =
      MarkConversationAsReadUseCase(scope.a(null, MessagingRepository::class, null))
}
