/*
 * Maps the schema enum Activities_CardTemplate to Kotlin and keeps each constant's wire string in
 * rawValue. Parsing goes through safeValueOf, which falls back to UNKNOWN__, so a value the app
 * does not list is not thrown as an error.
 */
package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.EnumType

enum class Activities_CardTemplate(rawValue: String) {
  TEMPLATE_0("TEMPLATE_0"),

  TEMPLATE_1("TEMPLATE_1"),

  TEMPLATE_10("TEMPLATE_10"),

  TEMPLATE_11("TEMPLATE_11"),

  TEMPLATE_12("TEMPLATE_12"),

  TEMPLATE_13("TEMPLATE_13"),

  TEMPLATE_14("TEMPLATE_14"),

  TEMPLATE_15("TEMPLATE_15"),

  TEMPLATE_16("TEMPLATE_16"),

  TEMPLATE_17("TEMPLATE_17"),

  TEMPLATE_2("TEMPLATE_2"),

  TEMPLATE_3("TEMPLATE_3"),

  TEMPLATE_4("TEMPLATE_4"),

  TEMPLATE_5("TEMPLATE_5"),

  TEMPLATE_6("TEMPLATE_6"),

  TEMPLATE_7("TEMPLATE_7"),

  TEMPLATE_8("TEMPLATE_8"),

  TEMPLATE_9("TEMPLATE_9"),

  TEMPLATE_MEGA_CARD("TEMPLATE_MEGA_CARD"),

  /**
   * UNKNOWN__ stands for any string from the server that matches no other constant, and it is left
   * out of both the EnumType list and knownValues.
   */
  UNKNOWN__("UNKNOWN__");

  val rawValue: String

  companion object {
    /**
     * The names are in string sort order, so TEMPLATE_10 comes before TEMPLATE_2.
     */
    val type: EnumType =
        EnumType("Activities_CardTemplate", listOf("TEMPLATE_0", "TEMPLATE_1",
        "TEMPLATE_10", "TEMPLATE_11", "TEMPLATE_12", "TEMPLATE_13", "TEMPLATE_14", "TEMPLATE_15",
        "TEMPLATE_16", "TEMPLATE_17", "TEMPLATE_2", "TEMPLATE_3", "TEMPLATE_4", "TEMPLATE_5",
        "TEMPLATE_6", "TEMPLATE_7", "TEMPLATE_8", "TEMPLATE_9", "TEMPLATE_MEGA_CARD"))

    /**
     * Returns all known values, excluding [UNKNOWN__].
     */
    fun knownValues(): Array<Activities_CardTemplate> = arrayOf( 
        TEMPLATE_0,
        TEMPLATE_1,
        TEMPLATE_10,
        TEMPLATE_11,
        TEMPLATE_12,
        TEMPLATE_13,
        TEMPLATE_14,
        TEMPLATE_15,
        TEMPLATE_16,
        TEMPLATE_17,
        TEMPLATE_2,
        TEMPLATE_3,
        TEMPLATE_4,
        TEMPLATE_5,
        TEMPLATE_6,
        TEMPLATE_7,
        TEMPLATE_8,
        TEMPLATE_9,
        TEMPLATE_MEGA_CARD
    )

    /**
     * Returns the value whose [rawValue] matches, or [UNKNOWN__] otherwise.
     */
    fun safeValueOf(rawValue: String): Activities_CardTemplate = values().firstOrNull { 
      // This is a linear, case-sensitive scan over values(). For example, "TEMPLATE_99" matches no
      // constant and yields UNKNOWN__.
      it.rawValue == rawValue 
    } ?: UNKNOWN__
  }

  init {
    this.rawValue = rawValue
  }
}
