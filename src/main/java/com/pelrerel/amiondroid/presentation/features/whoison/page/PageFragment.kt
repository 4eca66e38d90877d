/*
 * Shows a screen for writing a page to one participant. The participant arrives as a JSON string
 * in the fragment arguments and is decoded and passed to the view model's init. Each text edit
 * goes to onPageTextChanged. The resulting state sets the send button tint and the character
 * counter colour. Snackbar events are shown through the hosting BaseActivity. getNavTarget builds
 * those arguments, so the encoding there and the decoding in onViewCreated must use the same
 * PageContactUiModel serialization.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.page

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.BaseActivity
import com.pelrerel.amiondroid.presentation.bases.BaseDataBindingFragment
import com.pelrerel.amiondroid.presentation.bases.UiEventConsumer
import com.pelrerel.amiondroid.presentation.databinding.PageFragmentBinding
import com.pelrerel.amiondroid.presentation.utils.getColorFromAttr
import com.pelrerel.amiondroid.presentation.utils.hideKeyboard
import com.pelrerel.amiondroid.presentation.utils.navigation.NavTarget
import com.pelrerel.amiondroid.presentation.utils.showKeyboard
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.koin.androidx.viewmodel.ext.android.viewModel

class PageFragment :
    BaseDataBindingFragment<PageUiState, PageViewModel, PageFragmentBinding>(),
    UiEventConsumer<PageUiEvent> {

    override val viewModel: PageViewModel by viewModel()

    override val layout = R.layout.page_fragment

    override fun onStop() {
        super.onStop()

        // Closes the keyboard that onViewCreated opened, once the screen is no longer visible.
        binding.charactersTextView.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pageToolbar.setNavigationOnClickListener { viewModel.goBack() }
        binding.pageTextInput.requestFocus()
        showKeyboard()
        binding.pageTextInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The whole current text is forwarded after every edit, not just the changed
                // range.
                viewModel.onPageTextChanged(s.toString())
            }
        })

        // Routes the view model's events to onUiEvent below.
        consumeUiEvents(this, viewModel)

        // With no arguments bundle, init is never called.
        arguments?.let {
            val args: PageFragmentArgs = PageFragmentArgs.fromBundle(it)
            // kotlinx.serialization throws if the string is not valid JSON for PageContactUiModel.
            viewModel.init(Json.decodeFromString<PageUiState.PageContactUiModel>(args.participant))
        }
    }

    override fun onUiEvent(event: PageUiEvent) {
        // The safe cast means the snackbar is silently dropped when the host activity is not a
        // BaseActivity.
        when (event) {
            is PageUiEvent.ShowSnackBar -> (activity as? BaseActivity)?.showSnackbar(event.message)
        }
    }

    override fun onUiStateUpdated(uiState: PageUiState) {
        super.onUiStateUpdated(uiState)
        // The state holds theme attribute ids, not colours, so they are resolved against the
        // current context on every update.
        binding.sendButton.drawable.setTint(requireContext().getColorFromAttr(uiState.sendButtonTintColor))
        binding.charactersTextView.setTextColor(
            requireContext().getColorFromAttr(
                uiState.charactersTextColorAttr
            )
        )
    }

    override fun useAdjustResize() = true

    override fun showBottomNav() = false

    companion object {
        /**
         * Encodes the participant as JSON under the single argument that onViewCreated decodes
         * back.
         */
        fun getNavTarget(participant: PageUiState.PageContactUiModel) =
            NavTarget.FragmentTarget(
                PageFragment::class.java,
                PageFragmentArgs(
                    Json.encodeToString(participant)
                ).toBundle()
            )
    }

}
