/*
 * Hosts the environment editor as a Compose screen inside a fragment. onCreateView builds a
 * ComposeView that renders the view model's state under the app theme and passes the view model in
 * as the action handler. onViewCreated then starts the view model and subscribes to its one-off
 * events. A GoBack event pops the parent fragment manager's back stack.
 */
package com.pelrerel.amiondroid.presentation.features.dynamicenvironments.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import com.pelrerel.amiondroid.presentation.bases.BaseFragment
import com.pelrerel.amiondroid.presentation.bases.UiEventConsumer
import com.pelrerel.amiondroid.presentation.compose.theme.AmionTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

class EnvironmentEditorFragment : BaseFragment(), UiEventConsumer<EnvironmentEditorUiEvent> {

    override val layout: Int = -1

    internal val viewModel: EnvironmentEditorViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AmionTheme {
                    // The current uiState is the starting value, so the screen renders at once
                    // instead of waiting for the flow's first emission.
                    val uiState by viewModel.uiStateFlow.collectAsState(initial = viewModel.uiState)
                    EnvironmentEditorScreen(
                        uiState = uiState,
                        uiActions = viewModel,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onCreate(savedInstanceState)
        // Passing viewLifecycleOwner ties event consumption to the view's lifecycle rather than
        // the fragment's.
        consumeUiEvents(viewLifecycleOwner, viewModel)
    }

    override fun onUiEvent(event: EnvironmentEditorUiEvent) {
        when (event) {
            is EnvironmentEditorUiEvent.GoBack -> {
                parentFragmentManager.popBackStack()
            }
        }
    }
}
