/*
 * Collects the string keys and fixed values that name fields in analytics payloads, grouped into
 * app and attribution fields and then event, action and engagement fields. Of these, the tracking
 * code reads only EVENT, ACTION and NAME, which it uses to pull the event object, the action
 * object and the event name out of incoming JSON.
 */
package com.pelrerel.amiondroid.tracker.analytics

/**
 * The constants sit in a companion object, so callers reach them as AnalyticsKeys.NAME without
 * implementing the interface.
 */
interface AnalyticsKeys {
    companion object {
        /**
         * The *_KEY and *_VALUE pairs below belong together: each is a field name plus the fixed
         * string stored under it.
         */
        const val APP = "app"
        const val APP_NAME_KEY = "name"
        const val APP_NAME_VALUE = "acme/android-scheduler"
        const val APP_PLATFORM_KEY = "platform"
        const val APP_PLATFORM_VALUE = "android"
        const val APP_RELEASE_KEY = "release"
        const val APP_RELEASE_VALUE = "07abc1a2b9b77e64b4fcaafcf848e84be2d9c340"
        const val UUID_KEY = "uuid"
        const val VIEW = "view"
        const val VIEW_ID = "view_id"
        const val VIEW_NAME = "view_name"
        const val IMPRESSION_ID = "impression_id"
        const val SECTION_ID = "section_id"
        const val MEDIUM = "medium"
        const val SOURCE = "source"
        const val CAMPAIGN = "campaign"
        const val CAMPAIGN_NAME = "campaign_name"
        const val CAMPAIGN_CONTENT = "campaign_content"
        const val CAMPAIGN_SOURCE = "campaign_source"
        const val CAMPAIGN_MEDIUM = "campaign_medium"
        const val ADS_CAMPAIGNS_UUID = "ads_campaigns_uuid"
        const val CAMPAIGN_UUID = "campaign_uuid"
        const val PUBLICATION_UUID = "publication_uuid"

        const val EVENT = "event"
        const val EVENT_NAME = "event_name"
        const val POSITION = "position"
        /**
         * Holds the same string as APP_NAME_KEY, so both resolve to one key if they are ever put
         * in the same map.
         */
        const val NAME = "name"
        const val ACTION = "action"
        const val ACTION_NAME = "action_name"
        const val TAPPED_URL = "tapped_url"
        const val CONTEXT = "context"
        const val REF_SOURCE = "ref_source"
        const val REF_UUID = "ref_uuid"
        const val REF_TYPE = "ref_type"
        const val REACTION_KIND = "reaction_kind"
        const val REACTION_POSITION = "reaction_position"
        const val CONTENT = "content"
        const val QUICK_REPLY_TEXT = "quick_reply_text"
        const val QUICK_REPLY_POSITION = "quick_reply_position"
        const val QUICK_REPLY_UUID = "quick_reply_uuid"
        const val PRODUCT = "product"
        const val PRODUCT_NAME = "product_name"
        const val INPUT = "input"
        const val LIKE_STATE = "like_state"
        const val LIKE_COUNT = "like_count"
        const val REACTION_STATE = "reaction_state"
        const val REACTION_COUNT = "reaction_count"
        const val COMMENT_COUNT = "comment_count"
        const val ENGAGEMENT_COUNT = "engagement_count"
        const val EXPAND_STATE = "expand_state"
        const val DESTINATION_URL = "destination_url"
    }
}
