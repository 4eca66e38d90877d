/*
 * Resolves each listed presenter class from the Koin context that the Application started when
 * Robolectric created it, without opening any screen. Building a presenter builds everything it
 * depends on, so a missing or broken definition anywhere beneath one of these presenters fails
 * this test. The failure message names the presenter whose chain broke. A new screen presenter is
 * covered only once its class is added to the list.
 */
package com.pelrerel.amiondroid.presentation.features.whoison

import com.pelrerel.amiondroid.presentation.features.ads.FullscreenAdPresenter
import com.pelrerel.amiondroid.presentation.features.ads.headline.HeadlineAdPresenter
import com.pelrerel.amiondroid.presentation.features.ads.social.SocialBarPresenter
import com.pelrerel.amiondroid.presentation.features.ads.wrapper.FullscreenAdWrapperPresenter
import com.pelrerel.amiondroid.presentation.features.apprating.AppRatingScreenPresenter
import com.pelrerel.amiondroid.presentation.features.apprating.AppRatingWrapperPresenter
import com.pelrerel.amiondroid.presentation.features.classic.ClassicPresenter
import com.pelrerel.amiondroid.presentation.features.doxwebview.AmionWebViewPresenter
import com.pelrerel.amiondroid.presentation.features.featurelock.FeatureLockPresenter
import com.pelrerel.amiondroid.presentation.features.schedule.compareschedule.CompareSchedulePresenter
import com.pelrerel.amiondroid.presentation.features.schedule.myschedule.MySchedulePresenter
import com.pelrerel.amiondroid.presentation.features.schedule.myschedule.filter.MyScheduleFilterPresenter
import com.pelrerel.amiondroid.presentation.features.schedule.schedulecalendar.ScheduleCalendarPresenter
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.ScheduleListPresenter
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.accountselector.LoginAccountSelectorPresenter
import com.pelrerel.amiondroid.presentation.features.schedule.toolbar.ScheduleToolbarPresenter
import com.pelrerel.amiondroid.presentation.features.staffSearch.StaffSearchResultsPresenter
import com.pelrerel.amiondroid.presentation.features.useractions.UserActionsPresenter
import com.pelrerel.amiondroid.presentation.features.whoison.issue.other.OtherIssuePresenter
import com.pelrerel.amiondroid.presentation.features.whoison.issue.report.ReportIssuePresenter
import com.pelrerel.amiondroid.presentation.features.whoison.pager.PagerPresenter
import com.pelrerel.amiondroid.presentation.features.whoison.shifts.ShiftsPresenter
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The Application's Koin wiring builds the presenters of the who-is-on, schedule, staff search, user
 * actions, page and issue, Messages lock, web page, ad and rating screens, with every use case and
 * repository beneath them.
 */
@RunWith(RobolectricTestRunner::class)
class FeatureWiringTest {
    /**
     * Stops the Koin context the Application started, so the next test's Application can start its
     * own; a second start while one is running throws.
     */
    @After fun tearDown() { stopKoin() }

    @Test fun `the app's wiring builds the screens' presenters`() {
        // Throws if Koin has not been started, so the test depends on the Application having
        // started it before the test body runs.
        val koin = GlobalContext.get()
        // koin.get with a KClass throws when there is no definition for a presenter or for
        // anything beneath it, so a wiring fault usually fails here with Koin's own message.
        // assertNotNull, with the class's simple name as its message, covers a resolution that
        // returns null. The order of the list does not matter, because each class is resolved on
        // its own.
        listOf(
            WhoIsOnPresenter::class, ShiftsPresenter::class, PagerPresenter::class,
            ReportIssuePresenter::class, OtherIssuePresenter::class, UserActionsPresenter::class,
            MySchedulePresenter::class, MyScheduleFilterPresenter::class, ScheduleListPresenter::class,
            ScheduleCalendarPresenter::class, ScheduleToolbarPresenter::class,
            LoginAccountSelectorPresenter::class, CompareSchedulePresenter::class,
            StaffSearchResultsPresenter::class, FeatureLockPresenter::class, ClassicPresenter::class,
            AmionWebViewPresenter::class, FullscreenAdPresenter::class, FullscreenAdWrapperPresenter::class,
            HeadlineAdPresenter::class, SocialBarPresenter::class, AppRatingScreenPresenter::class,
            AppRatingWrapperPresenter::class,
        ).forEach { assertNotNull(it.simpleName, koin.get<Any>(it)) }
    }
}
