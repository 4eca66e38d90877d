/*
 * Inflates a data-binding layout for a view model and connects the two. createView must run first:
 * it stores the binding and its lifecycle owner, which onStart then uses to set layout variables
 * and observe the state LiveData, passing each value to onUiStateUpdated. onDestroy clears the
 * binding, after which reading binding throws. onCreate and onActivityResult only forward to the
 * view model.
 */
package com.pelrerel.amiondroid.presentation.bases

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.pelrerel.amiondroid.presentation.BR
import timber.log.Timber

@Suppress("SlowInitializerProtection")
class DataBindingView<UiStateType : UiState, ViewModelType : BaseViewModel<UiStateType>, BindingType : ViewDataBinding>(
    val viewModel: ViewModelType,
    val uiState: UiStateType,
    val onUiStateUpdated: (UiStateType) -> Unit
) {

    private var _binding: BindingType? = null
    /**
     * Throws whenever read before createView or after onDestroy.
     */
    val binding: BindingType
        get() =
            _binding
                ?: throw Exception("Binding is only valid between onCreateView and onDestroyView!")

    fun createView(
        lifecycleOwner: LifecycleOwner,
        layout: Int,
        inflater: LayoutInflater,
        container: ViewGroup? = null
    ): View {
        // Not attached to the container here; the caller adds the returned root itself.
        _binding =
            DataBindingUtil.inflate(
                inflater,
                layout,
                container,
                false
            )
        // Needed so LiveData bound in the layout refreshes; bindUiStateLiveData later reads it
        // back with !!.
        binding.lifecycleOwner = lifecycleOwner

        return binding.root
    }

    private fun bindUiStateLiveData() {
        viewModel.uiStateLiveData.observe(binding.lifecycleOwner!!) {
            if (it is UiState) {
                Timber.d("Observed UiState $it")
                onUiStateUpdated(it)
            } else {
                throw IllegalStateException("Wrong UiState type")
            }
        }
    }

    private fun setBindingVariables() {
        // Passes the LiveData itself, not its current value, so layout expressions follow later
        // updates.
        binding.setVariable(BR.uiState, viewModel.uiStateLiveData)
        if (viewModel is UiAction) {
            binding.setVariable(BR.uiAction, viewModel)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        viewModel.onResultReceived(requestCode, resultCode, result)
    }

    fun onCreate(bundle: Bundle?) {
        viewModel.onCreate(bundle)
    }

    fun onDestroy() {
        _binding = null
    }

    fun onStart() {
        setBindingVariables()
        bindUiStateLiveData()
    }
}
