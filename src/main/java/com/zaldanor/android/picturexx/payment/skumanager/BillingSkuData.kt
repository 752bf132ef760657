package com.zaldanor.android.picturexx.payment.skumanager

/** A product the app sells: its store id, whether it is consumed, its trial days, its rank among the plans, its store type and how many it grants. */
data class BillingSkuData(
    val sku: String,
    val consumable: Boolean,
    val trialDays: Int,
    val level: Int,
    val skuType: String,
    val count: Int
)
