package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.messaging.repositories.MessagingRepository
import com.pelrerel.amiondroid.domain.features.messaging.usecases.ObserveMessagesForConversationUseCase
import o.bm3
import o.cc4

internal object DomainComponentModule1Factory86 :
    Function2<cc4, bm3, ObserveMessagesForConversationUseCase> {
  /**
   * Creates a fresh ObserveMessagesForConversationUseCase per call; its only dependency is the
   * MessagingRepository looked up by class.
   */
  override fun invoke(scope: cc4, parameters: bm3): ObserveMessagesForConversationUseCase =
      ObserveMessagesForConversationUseCase(scope.a(null, MessagingRepository::class, null))
}
