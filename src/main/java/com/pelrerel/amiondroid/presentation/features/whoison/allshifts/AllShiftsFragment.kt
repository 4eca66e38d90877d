/*
 * Shows the all-shifts list and reacts to one-off events from the view model. onViewCreated maps
 * the view model's uiStateLiveData down to its shiftList and feeds it to an AutoDiffAdapter. The
 * adapter builds a header row or a shift row for each element, and shift rows get the view model
 * so their clicks reach it. consumeUiEvents sends each event to onUiEvent, which either opens the
 * report-issue dialog or shows a snackbar. Choosing a dialog option passes the chosen index and
 * shift id back to the view model.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.allshifts

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.BaseActivity
import com.pelrerel.amiondroid.presentation.bases.BaseDataBindingFragment
import com.pelrerel.amiondroid.presentation.bases.UiEventConsumer
import com.pelrerel.amiondroid.presentation.databinding.AllShiftsFragmentBinding
import com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnShiftHeader
import com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnShiftItem
import com.pelrerel.amiondroid.presentation.utils.recyclerview.AutoDiffAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class AllShiftsFragment : BaseDataBindingFragment<AllShiftsUiState, AllShiftsViewModel, AllShiftsFragmentBinding>(),
    UiEventConsumer<AllShiftsUiEvent> {

    override val layout: Int
        get() = R.layout.all_shifts_fragment
    override val viewModel: AllShiftsViewModel by viewModel()

    private fun showReportIssueDialog(shiftId: Long) {
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.report_issue_title)
            .setNegativeButton(R.string.cancel, null)
            .setSingleChoiceItems(R.array.report_issue_options, -1) { dialog, which ->
                viewModel.onReportIssueOptionSelected(which, shiftId)
                // There is no confirm button, so a tap both reports the choice and closes the
                // dialog.
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.shiftsPerDayRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // With no item animator, list updates from the diff adapter appear without change
            // animations.
            itemAnimator = null
        }

        // The mapped LiveData emits only the shift list, and it emits again on every new UI state.
        val shiftListItem = viewModel.uiStateLiveData.map(AllShiftsUiState::shiftList)

        binding.shiftsPerDayRecyclerView.adapter =
            AutoDiffAdapter(viewLifecycleOwner, shiftListItem) { _, it ->
                when (it) {
                    is AllShiftsUiState.ShiftItemUiModel.Header -> WhoIsOnShiftHeader(it)
                    is AllShiftsUiState.ShiftItemUiModel.Shift -> WhoIsOnShiftItem(it, viewModel)
                }
            }

        consumeUiEvents(this, viewModel)
    }

    override fun onUiEvent(event: AllShiftsUiEvent) = when (event) {
        is AllShiftsUiEvent.ShowReportIssueDialog -> showReportIssueDialog(event.shiftId)
        is AllShiftsUiEvent.ShowSnackBar -> {
            (activity as? BaseActivity)?.showSnackbar(event.message)
        }
    }

}
