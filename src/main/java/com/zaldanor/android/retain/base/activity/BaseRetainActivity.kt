/*
 * Subclasses supply a layout id and a page name. onCreate sets that layout before it calls the
 * doCreateView hook, so views can be looked up inside the hook.
 */
package com.zaldanor.android.retain.base.activity

import android.os.Bundle
import com.zaldanor.android.guide.base.ThemedActivity
import com.zaldanor.android.picturexx.payment.skumanager.SkuManager

/** The page that offers a leaving subscriber a plan to stay on. */
abstract class BaseRetainActivity : ThemedActivity() {

    abstract fun getLayoutId(): Int

    abstract fun getLogPageName(): String

    open fun doCreateView(savedInstanceState: Bundle?) = Unit

    /**
     * Overridden to do nothing on this page.
     */
    override fun changePrice() = Unit

    /**
     * Asks SkuManager on every read rather than caching the value.
     */
    val currentSku: String get() = SkuManager.closeRetainSku()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        doCreateView(savedInstanceState)
    }
}
