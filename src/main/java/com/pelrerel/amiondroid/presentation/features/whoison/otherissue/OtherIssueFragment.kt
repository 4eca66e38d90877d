/*
 * Hosts a text-entry screen for a shift: the shift arrives as a JSON string in the fragment
 * arguments, is decoded to ShiftIssueUiModel and passed to the view model's init. Each text change
 * goes to the view model, and events from the view model come back through onUiEvent. getNavTarget
 * builds the matching arguments by encoding the shift with the same type's serializer, so the
 * encode and decode sides must keep using ShiftIssueUiModel. The keyboard opens when the view is
 * created and closes in onStop.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.otherissue

import android.os.Bundle
import android.view.View
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.BaseActivity
import com.pelrerel.amiondroid.presentation.bases.BaseDataBindingFragment
import com.pelrerel.amiondroid.presentation.bases.UiEventConsumer
import com.pelrerel.amiondroid.presentation.databinding.OtherIssueFragmentBinding
import com.pelrerel.amiondroid.presentation.utils.afterTextChanged
import com.pelrerel.amiondroid.presentation.utils.hideKeyboard
import com.pelrerel.amiondroid.presentation.utils.navigation.NavTarget
import com.pelrerel.amiondroid.presentation.utils.showKeyboard
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.koin.androidx.viewmodel.ext.android.viewModel

class OtherIssueFragment : BaseDataBindingFragment<
    OtherIssueUiState,
    OtherIssueViewModel,
    OtherIssueFragmentBinding,
    >(), UiEventConsumer<OtherIssueUiEvent> {

    /**
     * Koin supplies the view model.
     */
    override val viewModel: OtherIssueViewModel by viewModel()

    override val layout: Int = R.layout.other_issue_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            viewModel.goBack()
        }
        // Focus has to be on the input before showKeyboard is called, so that typed text lands in
        // this field.
        binding.textInput.requestFocus()
        this.showKeyboard()
        binding.textInput.afterTextChanged { viewModel.onTextChanged(it) }
        // Registers this fragment as the consumer of the view model's events, which then reach
        // onUiEvent.
        consumeUiEvents(this, viewModel)

        // If there are no arguments, init is never called. fromBundle throws when "shift" is
        // missing, and decodeFromString throws on JSON that does not fit ShiftIssueUiModel.
        arguments?.let {
            val args = OtherIssueFragmentArgs.fromBundle(it)
            viewModel.init(Json.decodeFromString<OtherIssueUiState.ShiftIssueUiModel>(args.shift))
        }
    }

    override fun onUiEvent(event: OtherIssueUiEvent) {
        when (event) {
            is OtherIssueUiEvent.ShowSnackBar -> {
                (activity as? BaseActivity)?.showSnackbar(
                    event.message,
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        binding.textInput.hideKeyboard()
    }

    companion object {
        /**
         * The JSON written here is read back by the decode call in onViewCreated under the same
         * "shift" key.
         */
        fun getNavTarget(shift: OtherIssueUiState.ShiftIssueUiModel) = NavTarget.FragmentTarget(
            OtherIssueFragment::class.java,
            OtherIssueFragmentArgs(
                Json.encodeToString(serializer<OtherIssueUiState.ShiftIssueUiModel>(), shift)
            ).toBundle()
        )
    }
}
