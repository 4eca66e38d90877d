/*
 * Holds the fixed string identifiers for analytics names, grouped by app area under the inline
 * comments.
 */
package com.pelrerel.amiondroid.tracker.analytics

/**
 * The properties are plain vals rather than const, so callers read them through the object at run
 * time instead of having them inlined.
 */
object AnalyticsNames {
    // Welcome Sequence
    val setup_welcome = "setup_welcome"
    val setup_amion_login = "setup_amion_login"
    val setup_department = "setup_department"
    val setup_group = "setup_group"
    val setup_self_schedule = "setup_self_schedule"
    val setup_follow_schedule = "setup_follow_schedule"

    // Error
    val error_generic = "error_generic"
    val error_no_internet = "error_no_internet"

    // Login Selector
    val login_selector = "login_selector"
    val sign_in_pelrerel = "sign_in_pelrerel"
    /**
     * Several values differ from their property names, such as this one and compose,
     * messages_empty and single_message, so search by the string value when tracing a logged name.
     */
    val register_pelrerel = "sign_in_register_pelrerel"
    val support_feedback = "sign_in_support_feedback"

    // Main
    val main = "main"

    // Tabs
    val tab_messages = "tab_messages"

    // Schedule
    val schedule = "schedule"
    val schedule_color = "schedule_color"

    // Messages
    val conversation = "conversation"
    val compose = "messages_compose"
    val message_inbox = "message_inbox"
    val messages_empty = "messages_inbox_empty_new_message"
    val messages_ads_headline = "messages_ads_headline"
    val single_message = "messages_single_message"

    // Sponsored Interstitial
    val sponsored_interstitial = "sponsored_interstitial"
    val article_dismiss = "article_dismiss"
    val article_headline = "article_headline"

    // Social
    val card_social_like = "card_social_like"
    val card_social_like_summary = "card_social_like_summary"
    val card_social_share = "card_social_share"

    // Rate The App
    val rate_the_app = "rate_the_app"
}
