package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.InterfaceType

class Image_Interface {
  companion object {
    /**
     * This is an interface type whose three lists are all empty.
     */
    val type: InterfaceType = InterfaceType("Image_Interface", emptyList(), emptyList(), emptyList())
  }
}
