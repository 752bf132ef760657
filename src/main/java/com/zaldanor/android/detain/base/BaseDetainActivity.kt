package com.zaldanor.android.detain.base

import android.os.Bundle
import com.zaldanor.android.guide.base.ThemedActivity
import com.zaldanor.android.picturexx.payment.skumanager.SkuManager

/** The page that tries to keep a user who is leaving a purchase page: one plan, restore and close. */
abstract class BaseDetainActivity : ThemedActivity() {

    abstract fun getLayoutId(): Int

    abstract fun getLogPageName(): String

    open fun doCreateView(savedInstanceState: Bundle?) = Unit

    override fun changePrice() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        doCreateView(savedInstanceState)
    }

    fun getCurrentSku(): String = SkuManager.closeRetainSku()
}
