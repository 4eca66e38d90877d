/*
 * Provides the common screen behaviour for fragments hosted by a BaseActivity. It inflates the
 * subclass's layout. On start it applies the keyboard resize mode and the screen-capture flag, and
 * on resume it styles the status bar and shows or hides the activity's bottom navigation. The
 * activity reference is set on attach and cleared on detach, and the soft input mode saved in
 * onCreate is put back in onDestroy. Subclasses change these outcomes through the open hook
 * methods at the end.
 */
package com.pelrerel.amiondroid.presentation.bases

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetBypassSecureFragmentUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.ShowQAEnvironmentIndicatorUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.utils.getColorFromAttr
import com.pelrerel.amiondroid.presentation.utils.setStatusBarTransparent
import com.pelrerel.amiondroid.presentation.utils.permissions.PermissionFragment
import com.pelrerel.amiondroid.presentation.utils.permissions.PermissionRequest
import java.security.InvalidParameterException
import org.koin.android.ext.android.inject

abstract class BaseFragment : Fragment() {
    @get:LayoutRes
    abstract val layout: Int

    // region Variables and local classes
    var activity: BaseActivity? = null

    /**
     * Both use cases are resolved lazily through Koin the first time they are read.
     */
    private val showQAEnvironmentIndicatorUseCase: ShowQAEnvironmentIndicatorUseCase by inject()
    private val getBypassSecureFragmentUseCase: GetBypassSecureFragmentUseCase by inject()

    /**
     * Serves as the fallback when the window cannot be read in onCreate, and is the value written
     * back in onDestroy.
     */
    private var originalSoftInputMode: Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING

    // get screen capture bypass settings
    private val bypassSecureFragment: Boolean get() = getBypassSecureFragmentUseCase().getOrDefault(false)

    // if bypass is true, return false; else read normal secures settings
    private val _isSecureFragment: Boolean get() = if (bypassSecureFragment) false else isSecureFragment()
    // endregion

    // region Fragment interface

    // Place to initialize things that need to exist during the lifetime of this fragment view life cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onAttach runs before onCreate, so activity is already set here; the mode is saved before
        // onStart may switch it to adjust-resize.
        originalSoftInputMode = activity?.window?.attributes?.softInputMode ?: originalSoftInputMode
    }

    // Place to initialize things that need to exist during the lifetime of this fragment view life cycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(layout, container, false)

    override fun onStart() {
        super.onStart()

        if (useAdjustResize()) {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        // Passing FLAG_SECURE as both value and mask sets only that bit; the else branch clears
        // it, so a non-secure fragment does not keep a flag left on the activity's window.
        if (_isSecureFragment) requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        else requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onResume() {
        super.onResume()

        // A failed or empty result counts as disabled.
        val isQAEnvironmentEnabled = showQAEnvironmentIndicatorUseCase().getOrDefault(false)
        setStatusBarTransparent(hasTransparentStatusBar(), statusBarColor(), isQAEnvironmentEnabled)

        // If the activity has no view with this id, the lookup yields null and visibility is left
        // unchanged.
        activity?.findViewById<ConstraintLayout>(R.id.bottomNavView)?.isVisible = showBottomNav()
    }

    override fun onDestroy() {
        // Puts back the mode saved in onCreate, undoing any adjust-resize set in onStart.
        activity?.window?.setSoftInputMode(originalSoftInputMode)

        // _isSecureFragment is evaluated again here, so if the bypass setting changed since
        // onStart the flag may be left set.
        if (_isSecureFragment) requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null for any other context, and the elvis turns that into an
        // exception, so attaching to a non-BaseActivity fails.
        activity = context as? BaseActivity
                ?: throw InvalidParameterException("BaseFragments must be attached to BaseActivities")
    }

    override fun onDetach() {
        // Dropping the reference here keeps the fragment from holding on to the activity after it
        // detaches.
        activity = null
        super.onDetach()
    }
    // endregion

    fun checkPermissions(permissionRequest: PermissionRequest) {
        // Each call adds a new PermissionFragment under the same tag; commitAllowingStateLoss lets
        // the commit run even after state is saved, at the risk of losing the transaction on
        // restore.
        childFragmentManager.beginTransaction()
            .add(PermissionFragment(permissionRequest), PermissionFragment::class.java.name)
            .commitAllowingStateLoss()
    }

    open fun isSecureFragment() = false

    open fun showBottomNav() = true

    open fun useAdjustResize() = false

    open fun hasTransparentStatusBar() = false

    /**
     * Reads a theme attribute through requireContext, so it throws unless the fragment is
     * attached.
     */
    open fun statusBarColor() = requireContext().getColorFromAttr(R.attr.colorPrimaryVariant)
}
