package com.zaldanor.android.picturexx.payment.skumanager

import com.zaldanor.android.picturexx.payment.skumanager.internal.ISkuTest

/** The app's products; registerConfigs hands them to the SKU manager. */
abstract class ASkuConfig {
    abstract var totalSkuList: Map<String, BillingSkuData>
    abstract var skuTests: ArrayList<ISkuTest>
    abstract var virtualSkuMap: Map<String, String>
    abstract var skuForCloseRetain: String

    fun registerConfigs() {
        SkuManager.register(this)
    }
}
