/*
 * Holds the keys list of a JSON response, read through a Moshi-generated adapter.
 */
package com.pelrerel.auth.sources.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JwksResponse(val keys: List<Key>)
