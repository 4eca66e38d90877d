package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.messaging.usecases.IsConversationFromAmionAccountUseCase
import o.bm3
import o.cc4

internal object DomainComponentModule1Factory92 :
    Function2<cc4, bm3, IsConversationFromAmionAccountUseCase> {
  /**
   * Takes nothing from scope; each call returns a new instance built with no arguments.
   */
  override fun invoke(scope: cc4, parameters: bm3): IsConversationFromAmionAccountUseCase =
      IsConversationFromAmionAccountUseCase()
}
