/*
 * Returns the current login account's contact info only when it is present and passes the isEmail
 * check, and otherwise yields InvalidEmailFailure.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.utils.isEmail

class GetCurrentAccountContactInfoUseCase(private val getCurrentLoginAccountUseCase: GetCurrentLoginAccountUseCase) :
        BaseUseCase<String> {

    override suspend fun run(): Either<Failure, String> {
        // getOrThrow lets a failed login-account lookup escape as a thrown error instead of an
        // Either failure.
        val contactInfo = getCurrentLoginAccountUseCase.invoke().getOrThrow().contactInfo
        return if (contactInfo != null && contactInfo.isEmail()) {
            Either.success(contactInfo)
        } else {
            Either.error(InvalidEmailFailure)
        }
    }

    object InvalidEmailFailure : Failure.DataFailure()
}
