/*
 * Holds the Apollo InterfaceType descriptor for Image_Interface, which declares no parent
 * interfaces.
 */
package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.InterfaceType

class Image_Interface {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Image_Interface").build()
  }
}
