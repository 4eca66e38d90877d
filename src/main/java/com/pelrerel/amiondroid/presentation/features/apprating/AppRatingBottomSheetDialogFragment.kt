/*
 * Bottom sheet that asks the user to rate the app, passes each choice and button click to its view
 * model, and carries out what the view model sends back. Those events close the sheet, open the
 * app's store listing, or start a feedback email. Events reach onUiEvent only after
 * consumeUiEvents subscribes the fragment in onViewCreated.
 */
package com.pelrerel.amiondroid.presentation.features.apprating

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.BaseDataBindingBottomSheetDialog
import com.pelrerel.amiondroid.presentation.bases.UiEventConsumer
import com.pelrerel.amiondroid.presentation.databinding.AppRatingDialogBinding
import com.pelrerel.amiondroid.presentation.utils.navigation.NavTarget
import com.pelrerel.amiondroid.presentation.utils.navigation.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppRatingBottomSheetDialogFragment :
    BaseDataBindingBottomSheetDialog<AppRatingUiState, AppRatingViewModel, AppRatingDialogBinding>(),
    UiEventConsumer<AppRatingDialogUiEvent> {

    /**
     * Koin resolves the navigator lazily, on first use, which here is the store launch.
     */
    private val navigator: Navigator by inject()

    override val viewModel: AppRatingViewModel by viewModel()

    override fun getLayout() = R.layout.app_rating_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Applies the sheet's own enter and exit animation to the dialog window; if the dialog or
        // its window is null, nothing is set.
        dialog?.window?.attributes?.windowAnimations = R.style.BottomSheetDialogAnimation

        consumeUiEvents(this, viewModel)

        // The group also reports buttons being unchecked, so only the newly checked id goes on:
        // switching from Fine to Good reports just Good. An id outside the five below is ignored.
        binding.ratingButtonGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (!isChecked) return@addOnButtonCheckedListener

            when (checkedId) {
                R.id.frustrating -> viewModel.onRatingSelected(AppRatingUiState.Rating.Frustrating)
                R.id.could_be_better -> viewModel.onRatingSelected(AppRatingUiState.Rating.CouldBeBetter)
                R.id.fine -> viewModel.onRatingSelected(AppRatingUiState.Rating.Fine)
                R.id.good -> viewModel.onRatingSelected(AppRatingUiState.Rating.Good)
                R.id.love_it -> viewModel.onRatingSelected(AppRatingUiState.Rating.LoveIt)
            }
        }

        // Both buttons only notify the view model, which decides whether the store, feedback or
        // dismiss event follows.
        binding.positiveButton.setOnClickListener { viewModel.onPositiveButtonClicked() }
        binding.negativeButton.setOnClickListener { viewModel.onNegativeButtonClicked() }
    }

    override fun onUiEvent(event: AppRatingDialogUiEvent) {
        val bottomSheet = when(event) {
            AppRatingDialogUiEvent.Dismiss -> dismiss()
            AppRatingDialogUiEvent.LaunchPlayStore -> {
                // The store listing uses the package name without the ".v2" part
                val packageName = requireActivity().packageName.substringBefore(".v2")
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.google_play_store_link_web, packageName))
                )
                    .apply {
                        // Keeps the store screen out of this app's back stack and opens it as its
                        // own task each time.
                        addFlags(
                            Intent.FLAG_ACTIVITY_NO_HISTORY or
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        )
                        // Limits the intent to the store app's package, so the web link is not
                        // offered to a browser.
                        setPackage("com.android.vending")
                    }
                navigator.navigate(NavTarget.IntentTarget(intent))
            }
            is AppRatingDialogUiEvent.SendFeedback -> {
                // SENDTO with a bare mailto: URI offers only email apps; recipient, subject and
                // body go in as extras.
                val intent = Intent(Intent.ACTION_SENDTO)
                    .apply {
                        data = Uri.parse("mailto:")
                        putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.support_email)))
                        putExtra(Intent.EXTRA_SUBJECT, getString(R.string.support_subject))
                        // The body is the text the view model attached to the event.
                        putExtra(Intent.EXTRA_TEXT, event.supportEmailData)
                    }
                // Started directly rather than through the navigator; with no email app installed
                // there is nothing to start and the request is ignored.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }
        }
    }
}
