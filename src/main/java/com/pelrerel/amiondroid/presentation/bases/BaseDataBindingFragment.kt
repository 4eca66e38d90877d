package com.pelrerel.amiondroid.presentation.bases

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding

/**
 * Base for fragments whose view is built and bound by a DataBindingView delegate and whose UI
 * state comes from the view model.
 */
abstract class BaseDataBindingFragment<UiStateType : UiState, ViewModelType : BaseViewModel<UiStateType>, BindingType : ViewDataBinding> : BaseFragment() {
    // region Variables
    abstract val viewModel: ViewModelType
    private lateinit var dataBindingViewDelegate: DataBindingView<UiStateType, ViewModelType, BindingType>
    // endregion

    // region Properties
    val binding: BindingType
        get() = this.dataBindingViewDelegate.binding

    val uiState: UiStateType
        get() = this.viewModel.uiState
    // endregion

    // region Activity and Fragment Interface

    // Place to initialize things that need to exist during the lifetime of this fragment
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run after super.onCreate and before onCreateView, since binding, createView and
        // every later lifecycle call read this lateinit delegate.
        this.dataBindingViewDelegate = DataBindingView(this.viewModel, this.uiState) { updatedUiState ->
            this.onUiStateUpdated(updatedUiState)
        }
        this.dataBindingViewDelegate.onCreate(arguments)
    }

    // Place to initialize things that need to exist during the lifetime of this fragment view life cycle
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Uses viewLifecycleOwner so bindings follow the view, which can be destroyed and
        // recreated while the fragment lives on.
        return this.dataBindingViewDelegate.createView(this.viewLifecycleOwner, this.layout, inflater, container)
    }

    @CallSuper
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        this.dataBindingViewDelegate.onActivityResult(requestCode, resultCode, data)
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        this.dataBindingViewDelegate.onStart()
        // The delegate starts before the view model is told, so its state updates have somewhere
        // to go.
        this.viewModel.onViewStarted()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        this.viewModel.onViewResumed()
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        this.viewModel.onViewStopped()
    }

    // Place to cleanup things that need to exist during the lifetime of this fragment view life cycle
    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // The view model hears of the destroyed view before the delegate tears the binding down.
        this.viewModel.onViewDestroyed()
        this.dataBindingViewDelegate.onDestroy()
    }
    // endregion

    // region Private Helper Methods
    open fun onUiStateUpdated(uiState: UiStateType) {
        // Optional
    }
    // endregion
}
