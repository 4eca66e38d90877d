/*
 * Hosts a tabbed screen whose pager pages and tab titles are both built from uiState.tabs, next to
 * a shift calendar and a toolbar that forward user actions to WhoIsOnViewModel. State comes back
 * through onUiStateUpdated, which sets the status bar, the activity's bottom navigation and the
 * current page from showFtue and selectedTab. Page changes go to the view model by index through
 * onTabSwitched. One-off events reach onUiEvent once consumeUiEvents is wired at the end of
 * onViewCreated.
 */
package com.pelrerel.amiondroid.presentation.features.whoison

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.BaseDataBindingFragment
import com.pelrerel.amiondroid.presentation.bases.UiEventConsumer
import com.pelrerel.amiondroid.presentation.databinding.WhoIsOnFragmentBinding
import com.pelrerel.amiondroid.presentation.features.whoison.allshifts.AllShiftsFragment
import com.pelrerel.amiondroid.presentation.features.yourschedule.YourScheduleFragment
import com.pelrerel.amiondroid.presentation.utils.setStatusBarTransparent
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator

import org.koin.androidx.viewmodel.ext.android.viewModel

class WhoIsOnFragment :
    BaseDataBindingFragment<WhoIsOnUiState, WhoIsOnViewModel, WhoIsOnFragmentBinding>(),
    UiEventConsumer<WhoIsOnUiEvent> {

    override val layout = R.layout.who_is_on_fragment

    override val viewModel: WhoIsOnViewModel by viewModel()

    /**
     * This and showBottomNav both derive from showFtue, so first-time-use mode means a transparent
     * status bar and no bottom navigation.
     */
    override fun hasTransparentStatusBar() = uiState.showFtue

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter reads uiState.tabs each time it is asked, so page count and page type follow
        // the latest state; the exhaustive when means any new WhoIsOnTab value needs its own
        // branch here.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = uiState.tabs.size

            override fun createFragment(position: Int): Fragment = when (uiState.tabs[position]) {
                WhoIsOnUiState.WhoIsOnTab.YourShiftsTab -> YourScheduleFragment()
                WhoIsOnUiState.WhoIsOnTab.AllShiftsTab -> AllShiftsFragment()
            }
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Fires for swipes and also for the programmatic setCurrentItem in
                // onUiStateUpdated, so the view model hears about both.
                viewModel.onTabSwitched(position)
            }
        })

        // Titles come from the same tabs list as the pages, so tab order and page order stay
        // matched by position.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = getString(uiState.tabs[position].title)
        }.attach()

        // Observing with viewLifecycleOwner stops calendar updates once the view is destroyed;
        // each range pair is split into start and end.
        binding.shiftCalendar.dateRangeSelectedStateFlow.asLiveData()
            .observe(viewLifecycleOwner) { (start, end) -> viewModel.onDateRangeChanged(start, end) }
        binding.shiftCalendar.selectedDateStateFlow.asLiveData()
            .observe(viewLifecycleOwner) { date -> viewModel.onDaySelected(date) }

        binding.shiftCalendar.bindActions(viewModel)

        binding.toolbar.setOnMenuItemClickListener { viewModel.handleMenuItem(it.itemId) }

        consumeUiEvents(this, viewModel)
    }

    override fun showBottomNav(): Boolean = !uiState.showFtue

    override fun onUiEvent(event: WhoIsOnUiEvent) {
        when (event) {
            is WhoIsOnUiEvent.ShowSnackbar -> {
                val snackBar = Snackbar.make(
                    this.requireActivity().findViewById(R.id.fragmentContainer),
                    event.message, Snackbar.LENGTH_INDEFINITE
                )
                // The empty action only adds a dismiss button to this indefinite snackbar; tapping
                // any Snackbar action dismisses it.
                snackBar.setAction(getString(R.string.dismiss)) { }
                snackBar.show()
            }
        }
    }

    override fun onUiStateUpdated(uiState: WhoIsOnUiState) {
        super.onUiStateUpdated(uiState)
        setStatusBarTransparent(uiState.showFtue, statusBarColor())

        this.appCompatActivity
            ?.findViewById<ConstraintLayout>(R.id.bottomNavView)
            ?.apply {
                // Hidden while showFtue is true; the safe calls skip this when there is no
                // activity or no view with that id.
                visibility = if (uiState.showFtue.not()) View.VISIBLE else View.GONE
            }

        // Comparing first avoids a redundant page switch, which would otherwise trigger
        // onPageSelected and call onTabSwitched again.
        if (binding.viewPager.currentItem != uiState.selectedTab.position) {
            // Switch to the selected tab's page later, without animation.
            binding.viewPager.post { binding.viewPager.setCurrentItem(uiState.selectedTab.position, false) }
        }
    }
}
