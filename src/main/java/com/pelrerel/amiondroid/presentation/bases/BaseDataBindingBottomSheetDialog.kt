package com.pelrerel.amiondroid.presentation.bases

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

/**
 * A generic [BaseBottomSheetDialogFragment] class for Bottom Sheet Views that use data binding.
 * Takes a few generic parameters:
 *
 * @param [ViewModelType] The ViewModel that this view uses. The view must use this to lock
 * onto the VM responsible for the UiModel.
 * @param [BindingType] To populate our ViewBinding variable, we need to know the type of the ViewBinding.
 */
abstract class BaseDataBindingBottomSheetDialog<UiStateType : UiState,
    ViewModelType : BaseViewModel<UiStateType>,
    BindingType : ViewDataBinding> : BaseBottomSheetDialogFragment() {

    /**
     * Must be available by onCreate, where the delegate is built from it.
     */
    abstract val viewModel: ViewModelType

    /**
     * Set in onCreate; binding throws if read before then.
     */
    private lateinit var dataBindingViewDelegate: DataBindingView<
            UiStateType, ViewModelType, BindingType>

    /**
     * The view binding used by this dialog. The delegate providing it is set on [onCreate].
     */
    val binding: BindingType get() = dataBindingViewDelegate.binding

    /**
     * The current UI model.
     */
    val uiModel: UiStateType get() = viewModel.uiState

    /**
     * This function will be invoked when the UiModel has been updated.
     */
    open fun onUiModelUpdated(uiModel: UiStateType) {}

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlike the activity, no view is created here; inflation waits for onCreateView.
        dataBindingViewDelegate = DataBindingView(viewModel, uiModel) { onUiModelUpdated(it) }

        // Fragment arguments play the role that intent extras play for activities.
        dataBindingViewDelegate.onCreate(arguments)
    }

    /**
     * Final so subclasses cannot bypass the delegate, which owns the binding; layout comes from
     * getLayout.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = dataBindingViewDelegate
            .createView(viewLifecycleOwner, getLayout(), inflater, container)
        return view
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // Calls super first, which also registers the back-press dismiss callback.
        dataBindingViewDelegate.onStart()
    }

    @CallSuper
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        dataBindingViewDelegate.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onViewResumed()
    }
}
