/*
 * An empty ViewModel base for the app's view models to extend.
 */
package com.zaldanor.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
