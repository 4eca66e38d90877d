/*
 * Builds the coworker picker's UI state during composition from the observed search for coworkers.
 * Pages from the observe use case are flattened, and deleted accounts and already selected
 * participants are removed from them. The remaining coworkers become rows with avatars,
 * highlighted names and per-row click handlers. Asking for more results calls the fetch use case
 * in a coroutine tied to the composition. Queries shorter than two characters skip all of this and
 * give Hidden or Empty.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation.participants.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.pelrerel.amiondroid.domain.Page
import com.pelrerel.amiondroid.domain.bases.errorOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.features.account.entities.StaffDataModel
import com.pelrerel.amiondroid.domain.features.account.usecases.FetchCoworkersUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.ObserveCoworkersUseCase
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.highlightText
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.features.messaging.AvatarUiModelFactory
import com.pelrerel.amiondroid.presentation.features.messaging.ParticipantUiModel
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

/**
 * Koin's Factory annotation creates a new instance for each injection request.
 */
@Factory
internal class CoworkersPresenterImpl(
  private val observeCoworkersUseCase: ObserveCoworkersUseCase,
  private val fetchCoworkersUseCase: FetchCoworkersUseCase,
  private val avatarUiModelFactory: AvatarUiModelFactory
) : CoworkersPresenter {
  @Composable
  override fun present(params: CoworkersPresenter.Params): CoworkersUiModel {
    // A coroutine launched from this scope is cancelled when the presenter leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // The search query is passed both as the use case input and as the key.
    val result = observeCoworkersUseCase.launchUseCase(
      params = ObserveCoworkersUseCase.Params(query = params.searchQuery),
      key = params.searchQuery
    )

    // A missing value and any failure other than NoCoworkersExist both give null, which shows as
    // Loading while a search is active.
    val pages: List<Page<StaffDataModel>>? = result.value
      ?.let { result ->
        val failure = result.errorOrNull()

        when {
          // If no coworkers exist at all, the list is empty, so the screen shows NoResults instead
          // of staying in Loading.
          failure is ObserveCoworkersUseCase.NoCoworkersExist -> emptyList()
          failure == null -> result.getOrThrow()
          else -> null
        }
      }

    // For example, two pages of 20 coworkers with one deleted account and one already selected
    // coworker give 38 rows.
    val coworkers = pages
      ?.flatMap { it.items }
      ?.filterNot { it.isDeletedAccount }
      ?.filter { coworker ->
        params.selectedParticipants.none { it.uuid == coworker.userUuid }
      }

    // loadingNextPage is true while the last loaded page is not the final one, such as page 2 of
    // 3. Page 3 of 3, or having no pages, gives false.
    return when {
      // Search states need at least two characters, so for "a" any results are ignored and the
      // fallbacks below apply.
      params.searchQuery.length > 1 -> when {
        coworkers == null -> CoworkersUiModel.Loading
        coworkers.isEmpty() -> CoworkersUiModel.NoResults(query = params.searchQuery)
        else -> CoworkersUiModel.SearchResults(
          loadingNextPage = pages?.lastOrNull()
            ?.let { it.currentPage < it.totalPages } == true,
          coworkers = coworkers.map { coworker ->
            CoworkersUiModel.SearchResults.Coworker(
              participant = ParticipantUiModel(
                uuid = coworker.userUuid,
                name = coworker.name,
                avatar = avatarUiModelFactory.generateAvatarUiModel(staff = coworker),
                annotatedName = highlightText(coworker.name, params.searchQuery)
              ),
              // Keyed on the callback, which the selector rebuilds when its own results change, so
              // a row that looks unchanged still gets the current callback.
              eventHandler = EventHandler(key = params.onCoworkerClicked) { event ->
                when (event) {
                  // Each handler captures its own coworker, so the callback receives the UUID of
                  // the row that was clicked.
                  CoworkersUiModel.SearchResults.Coworker.Event.OnCoworkerClicked ->
                    params.onCoworkerClicked(coworker.userUuid)
                }
              }
            )
          },
          eventHandler = EventHandler { event ->
            when (event) {
              // Each OnLoadMore launches a separate fetch for the current query with firstPageOnly
              // set to false.
              CoworkersUiModel.SearchResults.Event.OnLoadMore ->
                coroutineScope.launch {
                  fetchCoworkersUseCase.invoke(
                    params = FetchCoworkersUseCase.Params(
                      query = params.searchQuery,
                      firstPageOnly = false
                    )
                  )
                }
            }
          }
        )
      }
      // When the query is shorter than two characters, an existing conversation gives Hidden and
      // otherwise the result is Empty.
      params.hasExistingConversation -> CoworkersUiModel.Hidden
      else -> CoworkersUiModel.Empty
    }
  }
}
