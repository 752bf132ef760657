package com.zaldanor.android.core.ext

import androidx.fragment.app.Fragment

/** Closes the screen that hosts this fragment. */
fun Fragment.finish() {
    activity?.finish()
}
