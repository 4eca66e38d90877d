/*
 * Builds the environment editor screen state inside composition. It loads the current environment,
 * then that environment's hosts, and returns Loading until both are present. Each host becomes a
 * row model whose click handler records the chosen host through the set-current-host use case and
 * then opens the edit dialog. A remembered boolean is the reload key for the hosts query. The
 * screen-level handler flips that key after an edit and pops the back stack on back.
 */
package com.pelrerel.amiondroid.presentation.features.dynamicenvironments.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetCurrentEnvironmentUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetHostsPerEnvironmentUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.SetCurrentHostUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.destinations.EditHostDialogDestination
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.editor.EnvironmentEditorUiModel.Data
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.editor.EnvironmentEditorUiModel.Data.HostUiModel
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.editor.EnvironmentEditorUiModel.Loading
import org.koin.core.annotation.Factory

@Factory
class EnvironmentEditorPresenterImpl(
    private val getCurrentEnvironmentUseCase: GetCurrentEnvironmentUseCase,
    private val getHostsPerEnvironmentUseCase: GetHostsPerEnvironmentUseCase,
    private val resourceFetcher: ResourceFetcher,
    private val setCurrentHostUseCase: SetCurrentHostUseCase,
) : EnvironmentEditorPresenter {

    @Composable
    override fun present(params: EnvironmentEditorPresenter.Params): EnvironmentEditorUiModel {
        // Remembered before any early return, so its slot stays stable across recompositions that
        // yield Loading and the flag keeps its value.
        var listChanged by remember { mutableStateOf(false) }

        val currentEnv = getCurrentEnvironmentUseCase.launchUseCase().getOrNull() ?: return Loading

        // Passing the flag as key ties this query to it, so a host edit reported through
        // OnEditHostUpdated leads to a fresh fetch for the same environment.
        val hosts = getHostsPerEnvironmentUseCase.launchUseCase(
            GetHostsPerEnvironmentUseCase.Params(environment = currentEnv),
            key = listChanged
        ).getOrNull()

        // If the hosts are still pending or unavailable, the whole screen stays in Loading rather
        // than showing an empty list.
        if (hosts == null) return Loading

        return Data(
            environmentName = currentEnv.name,
            hosts = hosts.map { host ->
                val name = host.endpoint.toHostName()
                HostUiModel(
                    endpointType = host.endpoint,
                    name = name,
                    originalUrl = host.originalUrl,
                    url = host.url,
                    eventHandler = EventHandler<HostUiModel.Event> { event ->
                        when (event) {
                            HostUiModel.Event.OnEditHostClicked -> {
                                // Stores this host's endpoint, name and current, possibly edited,
                                // url as the current host, and does so before navigating to the
                                // edit dialog.
                                setCurrentHostUseCase.invoke(
                                    SetCurrentHostUseCase.Params(
                                        host.endpoint,
                                        name,
                                        host.url
                                    )
                                )
                                params.navigator.navigate(EditHostDialogDestination)
                            }
                        }
                    },
                )
            },
            eventHandler = EventHandler<Data.Event> { event ->
                when (event) {
                    Data.Event.OnBack -> {
                        params.navigator.popBackStack()
                    }

                    Data.Event.OnEditHostUpdated -> {
                        // Flipping the flag makes the hosts load again
                        listChanged = !listChanged
                    }
                }
            },
        )
    }

    /**
     * Maps the five listed endpoints to localized labels through the resource fetcher; any other
     * endpoint gets an empty name.
     */
    private fun DoxEndpoint.toHostName(): String {
        return when (this) {
            DoxEndpoint.AMION -> resourceFetcher.getString(R.string.host_amion)
            DoxEndpoint.AUTH -> resourceFetcher.getString(R.string.host_auth)
            DoxEndpoint.CAMPAIGNS -> resourceFetcher.getString(R.string.host_campaigns)
            DoxEndpoint.PELREREL -> resourceFetcher.getString(R.string.host_pelrerel)
            DoxEndpoint.PNA -> resourceFetcher.getString(R.string.host_pna)
            else -> ""
        }
    }
}
