/*
 * Stateless singleton UiModel, usable wherever a model carries no data.
 */
package com.pelrerel.amiondroid.presentation.compose.bases

object Nothing : UiModel
