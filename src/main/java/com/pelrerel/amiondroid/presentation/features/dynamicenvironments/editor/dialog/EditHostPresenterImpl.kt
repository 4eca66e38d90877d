/*
 * Builds the dialog's UI model from the current host. If the host loads, the model carries its
 * name and URL plus a handler. On cancel the handler pops the back stack. On save it stores the
 * typed URL for the host's endpoint, then returns true to the caller. If loading fails, the dialog
 * is closed and Loading is returned.
 */
package com.pelrerel.amiondroid.presentation.features.dynamicenvironments.editor.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

import com.pelrerel.amiondroid.domain.bases.errorOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.AddCustomHostUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetCurrentHostUseCase
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase

import org.koin.core.annotation.Factory

@Factory
class EditHostPresenterImpl(
    private val addCustomHostUseCase: AddCustomHostUseCase,
    private val getCurrentHostUseCase: GetCurrentHostUseCase
) : EditHostPresenter {

    @Composable
    override fun present(params: EditHostPresenter.Params): EditHostUiModel {
        val currentHostResult = getCurrentHostUseCase.launchUseCase()
        if (currentHostResult.errorOrNull() == null) {
            val currentHost = currentHostResult.getOrThrow()
            val name = currentHost.name
            val url = currentHost.url
            // Remembered across recompositions and rebuilt only when params, this presenter or the
            // loaded host change, so the handler captures the current navigators and endpoint.
            val handle: (EditHostUiModel.Data.Event) -> Unit = remember(params, this, currentHost) {
                { event ->
                    when (event) {
                        EditHostUiModel.Data.Event.OnCancelClicked -> params.navigator.popBackStack()
                        is EditHostUiModel.Data.Event.OnSaveClicked -> {
                            // Pairs the endpoint of the loaded host with the URL from the Save
                            // event; the use case's return value is not read.
                            addCustomHostUseCase(
                                AddCustomHostUseCase.Params(
                                    endpoint = currentHost.endpoint,
                                    url = event.newUrl
                                )
                            )

                            // With onlyIfResumed set to false, the true result is delivered and
                            // the dialog leaves even when its destination is not resumed.
                            params.resultBackNavigator.navigateBack(
                                result = true,
                                onlyIfResumed = false
                            )
                        }
                    }
                }
            }

            return EditHostUiModel.Data(name, url, EventHandler(handle = handle))
        }

        // The current host could not be loaded, so the dialog is closed
        LaunchedEffect(params) {
            // Keyed on params, so the pop runs once per params value and not on every
            // recomposition that still sees the failed result.
            params.navigator.popBackStack()
        }
        return EditHostUiModel.Loading
    }
}
