package com.pelrerel.amiondroid.presentation.features.whoison

import com.pelrerel.amiondroid.presentation.features.ads.FullscreenAdPresenter
import com.pelrerel.amiondroid.presentation.features.apprating.AppRatingScreenPresenter
import com.pelrerel.amiondroid.presentation.features.doxwebview.AmionWebViewPresenter
import com.pelrerel.amiondroid.presentation.features.featurelock.FeatureLockPresenter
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
 * The Application's Koin wiring builds the presenters of the who-is-on shifts, the page and issue
 * dialogs, the Messages lock, the help page, the fullscreen ad and the rating prompt, with every
 * use case and repository beneath them.
 */
@RunWith(RobolectricTestRunner::class)
class FeatureWiringTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `the app's wiring builds the screens' presenters`() {
        val koin = GlobalContext.get()
        assertNotNull(koin.get<ShiftsPresenter>())
        assertNotNull(koin.get<PagerPresenter>())
        assertNotNull(koin.get<ReportIssuePresenter>())
        assertNotNull(koin.get<OtherIssuePresenter>())
        assertNotNull(koin.get<FeatureLockPresenter>())
        assertNotNull(koin.get<AmionWebViewPresenter>())
        assertNotNull(koin.get<FullscreenAdPresenter>())
        assertNotNull(koin.get<AppRatingScreenPresenter>())
    }
}
