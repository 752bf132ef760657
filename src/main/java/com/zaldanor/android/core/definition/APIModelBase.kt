package com.zaldanor.android.core.definition

/** Base of every model; T is the model itself. */
abstract class APIModelBase<T> : APIModelJavaBase() {

    @JvmName("cloneReceiver")
    protected fun <V> V.cloneField(): V = cloneField(this)
}
