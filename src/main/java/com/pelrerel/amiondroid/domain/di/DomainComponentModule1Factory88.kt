/*
 * Assembles a SendMessageUseCase2 from four scope lookups: the MessagingRepository, the concrete
 * AttachmentDataModelFactoryImpl, a profile use case and a DateTimeHelper.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.GetDoxProfileUseCase
import com.pelrerel.amiondroid.domain.features.messaging.entities.AttachmentDataModelFactoryImpl
import com.pelrerel.amiondroid.domain.features.messaging.repositories.MessagingRepository
import com.pelrerel.amiondroid.domain.features.messaging.usecases.SendMessageUseCase2
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DomainComponentModule1Factory88 :
    Function2<Scope, ParametersHolder, SendMessageUseCase2> {
  /**
   * The attachment factory is requested by its implementation class, so the scope needs a
   * definition that resolves as that class. The lookups run in argument order.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SendMessageUseCase2 =
      SendMessageUseCase2(
          scope.get<MessagingRepository>(),
          scope.get<AttachmentDataModelFactoryImpl>(),
          scope.get<GetDoxProfileUseCase>(),
          scope.get<DateTimeHelper>(),
      )
}
