/*
 * Maps the GraphQL enum Ads_ChannelEnum to Kotlin constants, each carrying its exact wire string
 * as rawValue. The companion holds three views of the same set. The first is an Apollo EnumType
 * schema descriptor listing 27 server names. The second is knownValues(), which returns those same
 * 27 constants. The third is safeValueOf(), which turns an incoming string back into a constant.
 * UNKNOWN__ is left out of the first two views, so a string outside the list still yields a value
 * instead of failing to parse.
 */
package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.EnumType

/**
 * rawValue must match the server's spelling exactly, because safeValueOf compares strings with ==
 * and any case or spacing difference finds no match.
 */
enum class Ads_ChannelEnum(val rawValue: String) {
  AMION_NATIVE("AMION_NATIVE"),

  AMION_NATIVE_HEADLINE("AMION_NATIVE_HEADLINE"),

  AMION_NATIVE_INSTREAM("AMION_NATIVE_INSTREAM"),

  COLLECTIONS("COLLECTIONS"),

  CONDITION_FEED("CONDITION_FEED"),

  CONDITION_FEED_EMAIL("CONDITION_FEED_EMAIL"),

  DIALER("DIALER"),

  PELREREL_DESKTOP("PELREREL_DESKTOP"),

  PELREREL_DESKTOP_INSTREAM("PELREREL_DESKTOP_INSTREAM"),

  PELREREL_DESKTOP_TOP_ARTICLES("PELREREL_DESKTOP_TOP_ARTICLES"),

  PELREREL_LOGGED_OUT_DESKTOP_INSTREAM("PELREREL_LOGGED_OUT_DESKTOP_INSTREAM"),

  PELREREL_LOGGED_OUT_MOBILE_INSTREAM("PELREREL_LOGGED_OUT_MOBILE_INSTREAM"),

  PELREREL_MOBILE_WEB("PELREREL_MOBILE_WEB"),

  PELREREL_MOBILE_WEB_INSTREAM("PELREREL_MOBILE_WEB_INSTREAM"),

  PELREREL_NATIVE("PELREREL_NATIVE"),

  PELREREL_NATIVE_INSTREAM("PELREREL_NATIVE_INSTREAM"),

  EMAIL_BUSINESS_BRIEF("EMAIL_BUSINESS_BRIEF"),

  EMAIL_BUSINESS_HEADLINE("EMAIL_BUSINESS_HEADLINE"),

  EMAIL_DIGEST("EMAIL_DIGEST"),

  EMAIL_DIGEST_BRIEF("EMAIL_DIGEST_BRIEF"),

  EMAIL_NETWORK_UPDATE("EMAIL_NETWORK_UPDATE"),

  EMAIL_POST_CONF_BRIEF("EMAIL_POST_CONF_BRIEF"),

  EMAIL_POST_CONF_HEADLINE("EMAIL_POST_CONF_HEADLINE"),

  FAX_NATIVE("FAX_NATIVE"),

  MID_ARTICLE("MID_ARTICLE"),

  NEWSFEED("NEWSFEED"),

  QA_ADS_FEED("QA_ADS_FEED"),

  /**
   * This fallback is absent from type and knownValues, so those views hold 27 entries while
   * values() returns 28.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The order mirrors the constants. A new server value must be added here, to the constant list
     * and to knownValues, or the three views drift apart.
     */
    val type: EnumType = EnumType("Ads_ChannelEnum", listOf(
        "AMION_NATIVE",
        "AMION_NATIVE_HEADLINE",
        "AMION_NATIVE_INSTREAM",
        "COLLECTIONS",
        "CONDITION_FEED",
        "CONDITION_FEED_EMAIL",
        "DIALER",
        "PELREREL_DESKTOP",
        "PELREREL_DESKTOP_INSTREAM",
        "PELREREL_DESKTOP_TOP_ARTICLES",
        "PELREREL_LOGGED_OUT_DESKTOP_INSTREAM",
        "PELREREL_LOGGED_OUT_MOBILE_INSTREAM",
        "PELREREL_MOBILE_WEB",
        "PELREREL_MOBILE_WEB_INSTREAM",
        "PELREREL_NATIVE",
        "PELREREL_NATIVE_INSTREAM",
        "EMAIL_BUSINESS_BRIEF",
        "EMAIL_BUSINESS_HEADLINE",
        "EMAIL_DIGEST",
        "EMAIL_DIGEST_BRIEF",
        "EMAIL_NETWORK_UPDATE",
        "EMAIL_POST_CONF_BRIEF",
        "EMAIL_POST_CONF_HEADLINE",
        "FAX_NATIVE",
        "MID_ARTICLE",
        "NEWSFEED",
        "QA_ADS_FEED",
    ))

    /**
     * Builds a new array on each call and excludes UNKNOWN__.
     */
    fun knownValues(): Array<Ads_ChannelEnum> = arrayOf(
        AMION_NATIVE,
        AMION_NATIVE_HEADLINE,
        AMION_NATIVE_INSTREAM,
        COLLECTIONS,
        CONDITION_FEED,
        CONDITION_FEED_EMAIL,
        DIALER,
        PELREREL_DESKTOP,
        PELREREL_DESKTOP_INSTREAM,
        PELREREL_DESKTOP_TOP_ARTICLES,
        PELREREL_LOGGED_OUT_DESKTOP_INSTREAM,
        PELREREL_LOGGED_OUT_MOBILE_INSTREAM,
        PELREREL_MOBILE_WEB,
        PELREREL_MOBILE_WEB_INSTREAM,
        PELREREL_NATIVE,
        PELREREL_NATIVE_INSTREAM,
        EMAIL_BUSINESS_BRIEF,
        EMAIL_BUSINESS_HEADLINE,
        EMAIL_DIGEST,
        EMAIL_DIGEST_BRIEF,
        EMAIL_NETWORK_UPDATE,
        EMAIL_POST_CONF_BRIEF,
        EMAIL_POST_CONF_HEADLINE,
        FAX_NATIVE,
        MID_ARTICLE,
        NEWSFEED,
        QA_ADS_FEED,
    )

    // Raw values that match no constant map to UNKNOWN__
    fun safeValueOf(rawValue: String): Ads_ChannelEnum {
      // This is a linear scan over values(), which includes UNKNOWN__, so the input "UNKNOWN__"
      // matches that constant directly. The input "newsfeed" finds nothing, because the match is
      // case-sensitive.
      var result = values().find { it.rawValue == rawValue }
      if (result == null) {
        result = UNKNOWN__
      }
      return result
    }
  }
}
