package com.zaldanor.android.guide.base

/** A purchase page with a close button. */
abstract class BasePurchaseActivity : ThemedActivity() {

    fun close() = finish()
}
