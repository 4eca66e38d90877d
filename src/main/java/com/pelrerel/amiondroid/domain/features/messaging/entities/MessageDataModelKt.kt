/*
 * Shared messaging text constants, exposed to Java under a fixed class name.
 */
@file:JvmName("MessageDataModelKt")

package com.pelrerel.amiondroid.domain.features.messaging.entities

const val AMION_NAME = "Rotaplan.example"
const val DELETED_USED_PLACEHOLDER = "Deleted"
