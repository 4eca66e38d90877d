/*
 * Builds the participant picker state during composition. The selected participants and the search
 * filter live in remembered Compose state, and the selection starts from any initial participants.
 * When no new conversation is being created, only the current selection is returned as a Hidden
 * model. Otherwise the filter drives both an observed coworker list and a first-page fetch, each
 * re-keyed by the filter text, and the nested CoworkersPresenter renders the list. Coworker clicks
 * add people through addParticipant, while selector events change the filter or remove chips
 * through removeParticipant; backspace takes two presses to remove the last chip.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation.participants

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.account.entities.StaffDataModel
import com.pelrerel.amiondroid.domain.features.account.usecases.FetchCoworkersUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.ObserveCoworkersUseCase
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessageDataModel
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.participants.list.CoworkersPresenter
import org.koin.core.annotation.Factory

@Factory
internal class ParticipantSelectorPresenterImpl(
    private val coworkersPresenter: CoworkersPresenter,
    private val observeCoworkersUseCase: ObserveCoworkersUseCase,
    private val fetchCoworkersUseCase: FetchCoworkersUseCase
) : ParticipantSelectorPresenter {
    @Composable
    override fun present(params: ParticipantSelectorPresenter.Params): ParticipantSelectorUiModel {
        // Initial participants carry only uuid and name, so firstName is the text before the first
        // space: "Ana Lee" gives "Ana", and a name with no space is used whole.
        val initialSelectedParticipants = params.initialParticipants?.map { initialParticipant ->
            MessageDataModel.Participant(
                uuid = initialParticipant.uuid,
                name = initialParticipant.name,
                firstName = initialParticipant.name.split(" ").first()
            )
        }

        // Empty means no filter. It is reset to empty after each coworker click.
        var currentStaffFilter by remember {
            mutableStateOf("")
        }
        // The initial list is read only on first composition, so later changes to
        // params.initialParticipants do not reset the selection.
        var currentSelectedParticipants by remember {
            mutableStateOf(
                initialSelectedParticipants ?: emptyList()
            )
        }

        // Returning here skips both coworker queries, so no search or fetch runs unless a new
        // conversation is being created.
        if (!params.creatingNewConversation) {
            return ParticipantSelectorUiModel.Hidden(selectedParticipants = currentSelectedParticipants)
        }

        // Keyed by the filter, so each new query restarts the observation. The result is nullable
        // and is treated as no coworkers until it arrives.
        val coworkersResult by observeCoworkersUseCase.launchUseCase(
            params = ObserveCoworkersUseCase.Params(query = currentStaffFilter),
            key = currentStaffFilter
        )
        // Pages are flattened into one list and deleted accounts are dropped, so addParticipant
        // cannot resolve a deleted account.
        val coworkers = coworkersResult?.getOrNull()
            ?.flatMap { it.items }
            ?.filterNot { it.isDeletedAccount }
        // The return value is ignored. Coworkers are read only from the observed result above.
        fetchCoworkersUseCase.launchUseCase(
            params = FetchCoworkersUseCase.Params(query = currentStaffFilter, firstPageOnly = true),
            key = currentStaffFilter
        )

        // Rebuilt when coworkers changes, so the lookup map uses the latest list. The selection is
        // read through delegated state when the handler runs, so it is current at that moment.
        val onCoworkerListEvent: (String) -> Unit =
            remember(this, coworkers) {
                { uuid: String ->
                    currentSelectedParticipants = addParticipant(
                        staffs = coworkers?.associateBy { it.userUuid },
                        currentSelectedParticipants = currentSelectedParticipants,
                        addedParticipantUuid = uuid
                    )
                    // Clearing the filter changes the key of both use-case launches, which
                    // restarts them with an empty query.
                    currentStaffFilter = ""
                }
            }

        val staffListUiModel = coworkersPresenter.present(
            CoworkersPresenter.Params(
                hasExistingConversation = params.hasExistingConversation,
                selectedParticipants = currentSelectedParticipants,
                searchQuery = currentStaffFilter,
                onCoworkerClicked = onCoworkerListEvent
            )
        )

        // associate keeps insertion order, so the last key is the most recently added participant.
        // A repeated uuid collapses into one chip.
        val chips = currentSelectedParticipants.associate {
            it.uuid to it.name
        }

        // Holds the uuid of the chip marked for removal by a first backspace
        var deleteQueue by remember {
            // An empty string means no chip is marked.
            mutableStateOf("")
        }

        // Keyed on chips, so the backspace branch sees the current last chip.
        val onParticipantSelectorEventHandler: (ParticipantSelectorUiModel.Selector.Event) -> Unit =
            remember(this, chips) {
                { event: ParticipantSelectorUiModel.Selector.Event ->
                    when (event) {
                        is ParticipantSelectorUiModel.Selector.Event.ParticipantFilterChanged -> {
                            currentStaffFilter = event.newValue
                        }

                        is ParticipantSelectorUiModel.Selector.Event.OnChipClosed -> {
                            // Closing a chip directly also clears any pending backspace mark.
                            currentSelectedParticipants =
                                removeParticipant(
                                    currentSelectedParticipants = currentSelectedParticipants,
                                    removedParticipantUuid = event.participantUuid
                                )
                            deleteQueue = ""
                        }

                        is ParticipantSelectorUiModel.Selector.Event.OnBackspace -> {
                            // With no chips, backspace does nothing. With chips A and B, the first
                            // press marks B, the second removes B and clears the mark, and a third
                            // press marks A.
                            chips.keys.lastOrNull()?.let {
                                if (deleteQueue.isEmpty()) {
                                    deleteQueue = it
                                } else {
                                    currentSelectedParticipants =
                                        removeParticipant(
                                            currentSelectedParticipants = currentSelectedParticipants,
                                            removedParticipantUuid = it
                                        )
                                    deleteQueue = ""
                                }
                            }
                        }

                        else -> {
                        }
                    }
                }
            }

        return ParticipantSelectorUiModel.Selector(
            selectedParticipants = currentSelectedParticipants,
            chips = chips,
            staffFilter = currentStaffFilter,
            staffList = staffListUiModel,
            events = EventHandler(handle = onParticipantSelectorEventHandler)
        )
    }

    /**
     * Resolves the clicked uuid in the coworker map. If the map is null or lacks the uuid, the
     * selection is returned unchanged; otherwise the participant is appended and becomes the last
     * chip.
     */
    private fun addParticipant(
        staffs: Map<String, StaffDataModel>?,
        currentSelectedParticipants: List<MessageDataModel.Participant>,
        addedParticipantUuid: String
    ): List<MessageDataModel.Participant> {
        val addedParticipant = staffs?.get(addedParticipantUuid)?.let {
            MessageDataModel.Participant(
                uuid = it.userUuid,
                name = it.name,
                photo = it.profilePhoto,
                firstName = it.firstName,
                initials = it.initials
            )
        }
        return when (addedParticipant) {
            null -> {
                currentSelectedParticipants
            }

            else -> {
                currentSelectedParticipants + addedParticipant
            }
        }
    }

    /**
     * Only the first participant with a matching uuid is removed, because List minus drops the
     * first equal element. An unknown uuid returns the list unchanged.
     */
    private fun removeParticipant(
        currentSelectedParticipants: List<MessageDataModel.Participant>,
        removedParticipantUuid: String
    ): List<MessageDataModel.Participant> {
        return when (val participant = currentSelectedParticipants.firstOrNull { it.uuid == removedParticipantUuid }) {
            null -> {
                currentSelectedParticipants
            }

            else -> {
                currentSelectedParticipants - participant
            }
        }
    }
}
