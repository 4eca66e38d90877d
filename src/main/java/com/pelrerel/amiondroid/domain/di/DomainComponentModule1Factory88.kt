package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.GetDoxProfileUseCase
import com.pelrerel.amiondroid.domain.features.messaging.entities.AttachmentDataModelFactoryImpl
import com.pelrerel.amiondroid.domain.features.messaging.repositories.MessagingRepository
import com.pelrerel.amiondroid.domain.features.messaging.usecases.SendMessageUseCase2
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import o.bm3
import o.cc4

internal object DomainComponentModule1Factory88 :
    Function2<cc4, bm3, SendMessageUseCase2> {
  /**
   * Four positional dependencies in fixed order: MessagingRepository,
   * AttachmentDataModelFactoryImpl, GetDoxProfileUseCase, DateTimeHelper. Note the lookup asks for
   * the concrete Impl class, not an interface.
   */
  override fun invoke(scope: cc4, parameters: bm3): SendMessageUseCase2 =
      SendMessageUseCase2(
          scope.a(null, MessagingRepository::class, null),
          scope.a(null, AttachmentDataModelFactoryImpl::class, null),
          scope.a(null, GetDoxProfileUseCase::class, null),
          scope.a(null, DateTimeHelper::class, null),
      )
}
