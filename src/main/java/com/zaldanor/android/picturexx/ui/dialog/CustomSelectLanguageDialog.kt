/*
 * Builds a single-choice list from the app_languages tag array and shows each language named in
 * its own language. When the user picks one, it closes the dialog and passes the matching Locale
 * to the listener.
 */
package com.zaldanor.android.picturexx.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zaldanor.android.picturexx.business.R
import java.util.Locale

/** Lets the user pick one of the languages the app has strings for. */
class CustomSelectLanguageDialog {
    private var listener: ((Locale) -> Unit)? = null

    fun setListener(listener: (Locale) -> Unit) = apply { this.listener = listener }

    fun show(activity: FragmentActivity) {
        // Each entry is parsed as a language tag. The locales list keeps the array's order, which
        // lets which index the right Locale.
        val locales = activity.resources.getStringArray(R.array.app_languages).map { Locale.forLanguageTag(it) }
        MaterialAlertDialogBuilder(activity)
            .setItems(locales.map { it.getDisplayName(it) }.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                // If no listener was set, the pick is dropped.
                listener?.invoke(locales[which])
            }
            .show()
    }
}
