/*
 * Adds nothing to ViewModel; because it is open, it can be subclassed in ViewModel's place.
 */
package com.zaldanor.android.ui.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
