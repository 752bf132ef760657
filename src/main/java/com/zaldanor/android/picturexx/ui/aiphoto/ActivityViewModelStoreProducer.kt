/*
 * Supplies the host activity's ViewModelStore, so view models kept there are scoped to the
 * activity, not the fragment.
 */
package com.zaldanor.android.picturexx.ui.aiphoto

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
