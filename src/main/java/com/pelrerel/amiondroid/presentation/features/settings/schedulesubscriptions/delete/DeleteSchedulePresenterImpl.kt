/*
 * Builds the delete dialog's model: a title formatted with the account's display name, and an
 * event handler. The handler either closes the dialog or deletes the account and then returns to
 * settings. Deletion is launched in the injected AppScope rather than a composition-bound scope,
 * so leaving the dialog does not tie its lifetime to the dialog.
 */
package com.pelrerel.amiondroid.presentation.features.settings.schedulesubscriptions.delete

import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.domain.features.account.usecases.login.DeleteLoginAccountUseCase
import com.pelrerel.amiondroid.domain.utils.AppScope
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.destinations.SettingsScreenDestination
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

@Factory
class DeleteSchedulePresenterImpl(
    private val appScope: AppScope,
    private val resourceFetcher: ResourceFetcher,
    private val deleteLoginAccountUseCase: DeleteLoginAccountUseCase,
) : DeleteSchedulePresenter {

    @Composable
    override fun present(params: DeleteSchedulePresenter.Params): DeleteScheduleUiModel {
        // The display name fills the string's format argument; the username is used only for
        // deletion.
        val title = resourceFetcher.getString(R.string.schedules_delete_title, params.accountName)
        val handler = EventHandler<DeleteScheduleUiModel.Event>(
            handle = { event ->
                when (event) {
                    DeleteScheduleUiModel.Event.OnCancel -> {
                        params.navigator.popBackStack()
                    }
                    DeleteScheduleUiModel.Event.OnDelete -> {
                        // Launched outside composition so that popping the back stack, which
                        // disposes this dialog, cannot cancel the use case call.
                        appScope.launch {
                            deleteLoginAccountUseCase(
                                DeleteLoginAccountUseCase.Params(params.accountUsername)
                            )
                            // Runs only after the use case returns. It pops every destination
                            // above SettingsScreenDestination, and because inclusive is false,
                            // settings itself stays on top.
                            params.navigator.popBackStack(SettingsScreenDestination, inclusive = false, saveState = false)
                        }
                    }
                }
            },
        )

        return DeleteScheduleUiModel(title, handler)
    }
}
