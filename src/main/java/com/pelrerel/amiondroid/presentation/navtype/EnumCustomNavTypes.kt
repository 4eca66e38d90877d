/*
 * Supplies the navigation argument type that carries ErrorType enum values through routes.
 */
package com.pelrerel.amiondroid.presentation.navtype

import com.pelrerel.amiondroid.presentation.features.error.ErrorType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType

val errorTypeEnumNavType = DestinationsEnumNavType(ErrorType::class.java)
