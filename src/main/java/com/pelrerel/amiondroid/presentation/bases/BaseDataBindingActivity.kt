package com.pelrerel.amiondroid.presentation.bases

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

/**
 * Generic class for Activities that use data binding. Takes a few generic parameters:
 *
 * @param [ViewModelType] The ViewModel that this Activity uses. The Activity will use this to lock
 * onto the VM responsible for the UiState.
 * @param [BindingType] To populate our ViewBinding variable, we need to know the type of the ViewBinding.
 */
abstract class BaseDataBindingActivity<UiStateType : UiState,
    ViewModelType : BaseViewModel<UiStateType>,
    BindingType : ViewDataBinding> : BaseActivity() {

    abstract val viewModel: ViewModelType

    /**
     * Get resource layout.
     * @return the resource of the activity's layout.
     */
    @get:LayoutRes
    abstract val layout: Int

    /**
     * A delegate class on top of DataBindingView that is responsible for handling activity events.
     */
    private lateinit var dataBindingViewDelegate: DataBindingView<UiStateType, ViewModelType, BindingType>

    /**
     * The current UI model.
     */
    val uiState: UiStateType
        get() = viewModel.uiState

    /**
     * The view binding used by this activity, available once the delegate is set on [onCreate].
     */
    val binding by lazy { dataBindingViewDelegate.binding }

    /**
     * This function will be invoked when the UiModel has been updated.
     */
    open fun onUiStateUpdated(uiState: UiStateType) {}

    /**
     * The delegate is set in onCreate, so results arriving before it would hit an uninitialized
     * lateinit.
     */
    @CallSuper
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        dataBindingViewDelegate.onActivityResult(requestCode, resultCode, data)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // viewModel must be ready before super.onCreate returns, since uiState reads from it here.
        dataBindingViewDelegate = DataBindingView(viewModel, uiState) { onUiStateUpdated(it) }

        // The delegate inflates and binds with this activity as lifecycle owner; the view must
        // exist before setContentView.
        val view = dataBindingViewDelegate.createView(this, layout, LayoutInflater.from(this))
        setContentView(view)

        // Runs after setContentView so the delegate sees a bound view when it reads the launch
        // extras.
        dataBindingViewDelegate.onCreate(intent.extras)
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // Delegate starts before the ViewModel is told the view started, so updates from it have
        // an observer.
        dataBindingViewDelegate.onStart()
        viewModel.onViewStarted()
    }

    @CallSuper
    override fun onDestroy() {
        // Delegate is torn down before super.onDestroy, while the activity is still in a valid
        // state.
        dataBindingViewDelegate.onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onViewResumed()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onViewStopped()
    }
}
