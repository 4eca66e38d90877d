package com.pelrerel.amiondroid.presentation.bases

import android.view.View
import androidx.databinding.BindingAdapter
import org.koin.core.component.KoinComponent

/**
 * [BaseDataBindingCustomView] interface that a regular android [View] should implement during UiModel
 * updates.
 * This [BaseDataBindingCustomView] will be responsible for updating its own view state based on a given
 * UiModel.
 */
interface BaseDataBindingCustomView<model : UiModel> : KoinComponent {

    /**
     * Method holding the logic to update this view based on a given UiModel.
     */
    fun bindModel(uiModel: model)
}

/**
 * Used in layouts as bindUiModel; only views implementing BaseDataBindingCustomView may carry it.
 */
@BindingAdapter("bindUiModel")
fun <model : UiModel> View.bindUiModel(
    uiModel: model
) {
    // Any other view type throws instead of silently ignoring the model.
    if (this !is BaseDataBindingCustomView<*>) {
        throw IllegalArgumentException("View must implement BaseCustomView")
    }
    // The cast is unchecked because the model type is erased at runtime.
    val baseCustomView = this as BaseDataBindingCustomView<model>
    baseCustomView.bindModel(uiModel)
}
