/*
 * Keeps the home page's selected tab. Constants 0 and 1 name the tabs, and the companion saves and
 * reads the index through PersistData. onSwitchTab carries Int tab-switch events.
 */
package com.zaldanor.android.picturexx.vm

import com.zaldanor.android.core.utils.data.EventLiveData
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.ui.base.BaseViewModel

class MainViewModel : BaseViewModel() {

    companion object {
        const val HOME_TAB_HOME = 0

        const val HOME_TAB_GENERATE = 1

        /**
         * Uses the same key as the getter, so renaming either one stops the saved tab from being
         * restored.
         */
        fun setCurrentHomepageIndex(current: Int) {
            PersistData.set("current_home_page_index", current)
        }

        /**
         * Falls back to HOME_TAB_HOME until an index has been saved.
         */
        fun getCurrentHomepageIndex(): Int {
            return PersistData["current_home_page_index", HOME_TAB_HOME]
        }

    }

    val onSwitchTab = EventLiveData<Int>()

}
