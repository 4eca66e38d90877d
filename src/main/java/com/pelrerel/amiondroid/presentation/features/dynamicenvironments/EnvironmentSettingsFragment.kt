/*
 * Shows a searchable list of environments and passes user input to the view model, which holds the
 * screen state. The list adapter reads a LiveData mapped from the UI state and builds an
 * EnvironmentItem for each entry, with the view model as its click handler. One-off events from
 * the view model reach onUiEvent, which either asks the user to restart after an environment
 * change or toggles the QA indicator on the status bar. The edit button swaps in the editor
 * fragment and adds it to the back stack.
 */
package com.pelrerel.amiondroid.presentation.features.dynamicenvironments

import android.os.Bundle
import android.os.Process
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.BaseDataBindingFragment
import com.pelrerel.amiondroid.presentation.bases.UiEventConsumer
import com.pelrerel.amiondroid.presentation.databinding.EnvironmentsSettingsFragmentBinding
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.editor.EnvironmentEditorFragment
import com.pelrerel.amiondroid.presentation.utils.recyclerview.AutoDiffAdapter
import com.pelrerel.amiondroid.presentation.utils.setStatusBarTransparent
import com.pelrerel.amiondroid.presentation.utils.textWatcher
import org.koin.androidx.viewmodel.ext.android.viewModel

class EnvironmentSettingsFragment :
    BaseDataBindingFragment<EnvironmentSettingsUIState, EnvironmentSettingsViewModel, EnvironmentsSettingsFragmentBinding>(),
    UiEventConsumer<EnvironmentSettingsUiEvent> {

    override val viewModel: EnvironmentSettingsViewModel by viewModel()

    override val layout: Int = R.layout.environments_settings_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.let {
            // Navigation closes the whole hosting activity rather than popping a fragment.
            it.toolbar.setNavigationOnClickListener {
                requireActivity().finish()
            }
            it.environments.apply {
                layoutManager = LinearLayoutManager(context)
                // Uses viewLifecycleOwner so the adapter stops observing when this view is
                // destroyed, even if the fragment lives on.
                adapter = AutoDiffAdapter(
                    viewLifecycleOwner,
                    Transformations.map(viewModel.uiStateLiveData) { uiState ->
                        uiState.environmentsListUiModel
                    }
                ) { _, item ->
                    EnvironmentItem(item, viewModel)
                }
                // With no item animator, rows changed by a new list are redrawn without change
                // animations.
                itemAnimator = null
            }
            consumeUiEvents(this, viewModel)
            // Each text change sends the full current query to the view model.
            it.searchBar.textWatcher {
                viewModel.updateSearch(it.toString())
            }
            it.qaIndicatorSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.qaIndicatorChecked(isChecked)
            }

            // The back stack entry lets Back return from the editor to this list.
            it.editEnvironment.setOnClickListener {
                parentFragmentManager
                    .beginTransaction()
                    .replace(R.id.environmentsSettingFragment, EnvironmentEditorFragment::class.java, null)
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    override fun onUiEvent(event: EnvironmentSettingsUiEvent) {
        when(event) {
            is EnvironmentSettingsUiEvent.ChangeEnvironment -> showDialog()
            is EnvironmentSettingsUiEvent.ShowQAIndicator -> setStatusBarTransparent(this, false, statusBarColor(), event.show)
        }
    }

    private fun showDialog() {
        val positiveButton = resources.getString(R.string.ok)
        val dialogText = "Environment updated. Please restart the app."
        // Confirming kills this app's own process, which is how the restart request in the message
        // is carried out.
        AlertDialog.Builder(requireContext())
            .setMessage(dialogText)
            .setPositiveButton(positiveButton) { _, _ ->
                Process.killProcess(Process.myPid())
            }.show()
    }
}
