/*
 * Supplies the default billing SKU setup: three subscription products keyed by the same id passed
 * first to each BillingSkuData. It has no SKU tests, no virtual SKU mapping and an empty
 * close-retain SKU.
 */
package com.zaldanor.android.picturexx.utils

import com.zaldanor.android.picturexx.payment.skumanager.ASkuConfig
import com.zaldanor.android.picturexx.payment.skumanager.BillingSkuData
import com.zaldanor.android.picturexx.payment.skumanager.internal.ISkuTest

/**
 * Every property is a constructor parameter with a default, so callers can override any one of
 * them.
 */
class SkuConfig(
    override var totalSkuList: Map<String, BillingSkuData> = mapOf(
        "glamme_sub_yearly" to BillingSkuData(
            "glamme_sub_yearly",
            false,
            0,
            2, "subs", 1
        ),
        "glamme_sub_monthly" to BillingSkuData(
            "glamme_sub_monthly",
            false,
            0,
            1, "subs", 1
        ),
        "glamme_sub_weekly" to BillingSkuData(
            "glamme_sub_weekly",
            false,
            0,
            0, "subs", 1
        ),
    ),
    override var skuTests: ArrayList<ISkuTest> = arrayListOf(),
    override var virtualSkuMap: Map<String, String> = mapOf(),
    override var skuForCloseRetain: String = ""
) : ASkuConfig()
