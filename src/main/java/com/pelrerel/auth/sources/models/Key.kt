/*
 * Holds one key's five required string fields, kty, alg, kid, n and e, read through a generated
 * adapter.
 */
package com.pelrerel.auth.sources.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Key(
  val kty: String,
  val alg: String,
  val kid: String,
  val n: String,
  val e: String,
)
