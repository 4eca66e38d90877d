/*
 * Exposes one shared FtueFlowStateNavType built from FtueFlowState's serializer; Java callers
 * reach it through the class FtueFlowStateNavTypeKt.
 */
@file:JvmName("FtueFlowStateNavTypeKt")

package com.pelrerel.amiondroid.presentation.features.navtype

import com.pelrerel.amiondroid.presentation.features.ftue.FtueFlowState
import com.pelrerel.amiondroid.presentation.features.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer

val ftueFlowStateNavType: FtueFlowStateNavType =
    FtueFlowStateNavType(DefaultKtxSerializableNavTypeSerializer(FtueFlowState.serializer()))
