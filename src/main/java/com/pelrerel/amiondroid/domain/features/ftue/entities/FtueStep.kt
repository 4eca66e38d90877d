package com.pelrerel.amiondroid.domain.features.ftue.entities

/**
 * Steps available in the FTUE flow.
 */
enum class FtueStep {
    /**
     * Declaration order is the order of the flow.
     */
    WELCOME,
    LOGIN_SELECTOR,
    LOGIN,
    DEPARTMENT,
    GROUP,
    YOUR_SCHEDULE,
    FOLLOW_SCHEDULES,
    END;
}
