package com.zaldanor.android.picturexx.payment.skumanager.internal

/** An A/B test over the SKUs a page offers. */
interface ISkuTest
