package com.pelrerel.amiondroid.presentation.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Hides the soft keyboard shown for this view's window, with no flags.
 */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Opens the keyboard for the view that has focus in this fragment's view.
 */
fun Fragment.showKeyboard() {
    // Does nothing when the fragment has no view or nothing in it holds focus.
    val focused = view?.findFocus() ?: return
    (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT)
}
