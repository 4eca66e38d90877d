/*
 * Shows the schedule as one list of date headers and shift rows, driven by the view model's UI
 * state. onViewCreated sets up a linear list and derives two LiveData values from the state: the
 * shift list and its loading flag. Both feed an AutoDiffAdapter that wraps each header or shift
 * model in its matching Item. After that setup, the fragment consumes the view model's one-off
 * events. A ScrollToItem event moves the list so the given position becomes the first row.
 */
package com.pelrerel.amiondroid.presentation.features.yourschedule

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.BaseDataBindingFragment
import com.pelrerel.amiondroid.presentation.bases.UiEventConsumer
import com.pelrerel.amiondroid.presentation.databinding.YourScheduleFragmentBinding
import com.pelrerel.amiondroid.presentation.utils.onScroll
import com.pelrerel.amiondroid.presentation.utils.recyclerview.AutoDiffAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class YourScheduleFragment :
    BaseDataBindingFragment<YourScheduleUiState, YourScheduleViewModel, YourScheduleFragmentBinding>(),
    UiEventConsumer<YourScheduleUiEvent> {

    /**
     * Koin creates this view model lazily, scoped to the fragment.
     */
    override val viewModel: YourScheduleViewModel by viewModel()

    override val layout: Int
        get() = R.layout.your_schedule_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.yourScheduleShifts) {
            layoutManager = LinearLayoutManager(context)
            // Disabling the item animator makes diff updates redraw rows in place without change
            // animations.
            itemAnimator = null
        }

        val uiStateLiveData = viewModel.uiStateLiveData

        // This is recomputed on each state emission, and the adapter diffs it against the list it
        // holds.
        val shifts = Transformations.map(uiStateLiveData) {
            it.shifts
        }
        val isLoading = Transformations.map(viewModel.uiStateLiveData) { it.shifts.isLoading }

        // The factory ignores its first argument and picks the Item class from the sealed model
        // type. A new list model type must get a branch here.
        binding.yourScheduleShifts.adapter = AutoDiffAdapter(
            viewLifecycleOwner,
            diffing = shifts,
            {_, uiModel ->
                when(uiModel) {
                    is YourScheduleUiState.ShiftsListItemUiModel.Header -> {
                        YourScheduleShiftHeader(uiModel)
                    }
                    is YourScheduleUiState.ShiftsListItemUiModel.Shift -> {
                        YourScheduleShiftItem(uiModel)
                    }
                }

            },
            isLoadingLiveData = isLoading,
            isNestedRv = true
        )

        binding.yourScheduleShifts.onScroll { _, _ ->}

        // onUiEvent casts the layout manager set above, so event consumption starts only after
        // that setup.
        consumeUiEvents(this, viewModel)
    }

    override fun onUiEvent(event: YourScheduleUiEvent) {
        // Offset 0 puts the target's top edge at the list's top. For example, ScrollToItem(5)
        // makes item 5 the first visible row.
        when(event) {
            is YourScheduleUiEvent.ScrollToItem -> {
                (binding.yourScheduleShifts.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(event.position, 0)
            }
        }
    }
}
