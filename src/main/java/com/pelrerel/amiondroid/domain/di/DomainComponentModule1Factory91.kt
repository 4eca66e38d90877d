package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.messaging.usecases.IsConversationFromAmionAccountUseCase
import com.pelrerel.amiondroid.domain.features.messaging.usecases.IsNoReplyConversationUseCase
import o.bm3
import o.cc4

internal object DomainComponentModule1Factory91 :
    Function2<cc4, bm3, IsNoReplyConversationUseCase> {
  /**
   * Depends on another use case rather than a repository, so IsConversationFromAmionAccountUseCase
   * must also be resolvable from scope.
   */
  override fun invoke(scope: cc4, parameters: bm3): IsNoReplyConversationUseCase =
      IsNoReplyConversationUseCase(scope.a(null, IsConversationFromAmionAccountUseCase::class, null))
}
