package com.pelrerel.amiondroid.presentation.bases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.pelrerel.amiondroid.presentation.utils.addOnBackPressedCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.security.InvalidParameterException

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Get the context of this fragment as a [BaseActivity].
     * @throws [InvalidParameterException] If the context is not a [BaseActivity].
     */
    fun getBaseActivity(): BaseActivity {
        // Hosts that are not a BaseActivity fail fast here rather than with a ClassCastException
        // later.
        if (context !is BaseActivity) {
            throw InvalidParameterException("BaseDialogFragment requires a BaseActivity context.")
        }
        return context as BaseActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog framework attaches the returned view itself.
        return inflater.inflate(getLayout(), container, false)
    }

    override fun onStart() {
        super.onStart()

        // Registered on every start so the back press closes the sheet instead of reaching the
        // host's handler.
        addOnBackPressedCallback { dismiss() }
    }

    /**
     * Get resource layout of dialog
     * @return the resource of the dialog's layout.
     */
    @LayoutRes
    abstract fun getLayout(): Int
}
