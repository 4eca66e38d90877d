/*
 * Builds the state for a screen that lists the current environment's hosts, one per endpoint, and
 * lets each host's URL and Maestro header be changed. On create, the current environment is loaded
 * once and each of five endpoints becomes a Host holding its effective URL, the environment's own
 * URL and its Maestro header flag. URL edits go through a dialog: editHostUrl opens it,
 * cancelHostEdit resets it, and updateHostUrl stores a custom host and then closes it. Toggling
 * Maestro calls the add or remove use case and then mirrors the flag in the matching list item.
 */
package com.pelrerel.amiondroid.presentation.features.dynamicenvironments.editor

import android.app.Application
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.Environment
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.AddCustomHostUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.AddMaestroHeaderUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetCurrentEnvironmentUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetCustomHostUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetUrlHostUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.IsMaestroHeaderEnabledUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.RemoveMaestroHeaderUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.BaseUiEventProducer
import com.pelrerel.amiondroid.presentation.bases.BaseViewModel
import com.pelrerel.amiondroid.presentation.bases.UiEventProducer

@StabilityInferred(parameters = 0)
class EnvironmentEditorViewModel(
    application: Application,
    private val getCurrentEnvironmentUseCase: GetCurrentEnvironmentUseCase,
    private val addCustomHostUseCase: AddCustomHostUseCase,
    private val getCustomHostUseCase: GetCustomHostUseCase,
    private val getUrlHostUseCase: GetUrlHostUseCase,
    private val isMaestroHeaderEnabledUseCase: IsMaestroHeaderEnabledUseCase,
    private val addMaestroHeaderUseCase: AddMaestroHeaderUseCase,
    private val removeMaestroHeaderUseCase: RemoveMaestroHeaderUseCase
) : BaseViewModel<EnvironmentEditorUiState>(
    application = application,
    initialUiState = EnvironmentEditorUiState()
), UiEventProducer<EnvironmentEditorUiEvent> by BaseUiEventProducer(), EnvironmentEditorUiActions {

  private fun getHost(
      environment: Environment,
      endpoint: DoxEndpoint,
      @StringRes name: Int
  ): EnvironmentEditorUiState.Host {
    val environmentUrl = environment.getDomainUrl(endpoint = endpoint)
    // A saved custom URL for this endpoint takes precedence; the environment's domain URL is used
    // only when none is stored, and is still kept as originalUrl.
    val urlToUse = getCustomHostUseCase(params = endpoint).getOrNull() ?: environmentUrl
    // The Maestro flag is looked up by the host extracted from the URL, and the whole URL is used
    // when extraction gives no result. A failed lookup reads as false.
    val urlHost = getUrlHostUseCase(params = urlToUse).getOrDefault(defaultValue = urlToUse)
    val useMaestroHeader = isMaestroHeaderEnabledUseCase(
        params = IsMaestroHeaderEnabledUseCase.Params(url = urlHost)
    ).getOrDefault(defaultValue = false)

    return EnvironmentEditorUiState.Host(
        endpoint = endpoint,
        name = getString(id = name),
        originalUrl = environmentUrl,
        url = urlToUse,
        useMaestroHeader = useMaestroHeader
    )
  }

  private fun getHosts(environment: Environment): List<EnvironmentEditorUiState.Host> {
    // The order of this list sets the order of the hosts in the state. Each entry runs its lookups
    // synchronously.
    return listOf<EnvironmentEditorUiState.Host>(
        getHost(
            environment = environment,
            endpoint = DoxEndpoint.AMION,
            name = R.string.host_amion
        ),
        getHost(
            environment = environment,
            endpoint = DoxEndpoint.PELREREL,
            name = R.string.host_pelrerel
        ),
        getHost(
            environment = environment,
            endpoint = DoxEndpoint.AUTH,
            name = R.string.host_auth
        ),
        getHost(
            environment = environment,
            endpoint = DoxEndpoint.CAMPAIGNS,
            name = R.string.host_campaigns
        ),
        getHost(
            environment = environment,
            endpoint = DoxEndpoint.PNA,
            name = R.string.host_pna
        )
    )
  }

  override fun cancelHostEdit() {
    // This default-constructed dialog is the same value that updateHostUrl uses to close the
    // dialog.
    updateUiStateFlow {
      it.copy(editHostDialog = EnvironmentEditorUiState.EditHostDialog())
    }
  }

  override fun editHostUrl(host: EnvironmentEditorUiState.Host) {
    updateUiStateFlow {
      it.copy(editHostDialog = EnvironmentEditorUiState.EditHostDialog(
          show = true,
          host = host
      ))
    }
  }

  override fun enableMaestro(host: EnvironmentEditorUiState.Host, enable: Boolean) {
    // The header is added or removed by the full host.url, while getHost reads the flag by the
    // extracted host. The use case results are not read, so the list below is updated either way.
    if (enable) {
      addMaestroHeaderUseCase(
          params = AddMaestroHeaderUseCase.Params(url = host.url)
      )
    } else {
      removeMaestroHeaderUseCase(
          params = RemoveMaestroHeaderUseCase.Params(url = host.url)
      )
    }

    updateUiStateFlow {
      // Items are matched with == against the whole Host as it was passed in, not just its
      // endpoint. An item whose fields have changed since then is not toggled.
      it.copy(hosts = it.hosts.map { item ->
        item.copy(useMaestroHeader = if (host == item) enable else item.useMaestroHeader)
      })
    }
  }

  override fun goBack() {
    // Navigation is sent as a one-off event rather than kept in the state.
    postUiEvent(uiEvent = EnvironmentEditorUiEvent.GoBack)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The hosts are built only when the environment arrives. Until then the initial state's values
    // stay in place.
    launchUseCase(useCase = getCurrentEnvironmentUseCase) { environment ->
      updateUiStateFlow {
        it.copy(
            environmentName = environment.name,
            hosts = getHosts(environment)
        )
      }
    }
  }

  override fun updateHostUrl(host: EnvironmentEditorUiState.Host, newUrl: String) {

    // When the header is on, it is moved from the old URL to newUrl, so the unchanged true flag in
    // the list still matches a stored header.
    if (host.useMaestroHeader) {
      removeMaestroHeaderUseCase(
          params = RemoveMaestroHeaderUseCase.Params(url = host.url)
      )
      addMaestroHeaderUseCase(
          params = AddMaestroHeaderUseCase.Params(url = newUrl)
      )
    }

    // getHost prefers this stored custom URL the next time the list is built.
    addCustomHostUseCase(
        params = AddCustomHostUseCase.Params(
            endpoint = host.endpoint,
            url = newUrl
        )
    )

    updateUiStateFlow {
      // originalUrl is left as it was, so the environment's own URL stays in the state next to the
      // edited one.
      it.copy(
          hosts = it.hosts.map { item ->
            item.copy(url = if (host == item) newUrl else item.url)
          },
          editHostDialog = EnvironmentEditorUiState.EditHostDialog()
      )
    }
  }
}
