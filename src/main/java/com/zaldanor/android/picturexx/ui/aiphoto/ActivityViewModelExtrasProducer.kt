/*
 * Supplies CreationExtras for a view model: the given producer's result when one is set, otherwise
 * the host activity's default extras.
 */
package com.zaldanor.android.picturexx.ui.aiphoto

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
