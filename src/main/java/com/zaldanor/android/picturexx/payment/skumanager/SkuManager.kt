package com.zaldanor.android.picturexx.payment.skumanager

import com.zaldanor.base.viewmodel.AppViewModel
import storebilling.StoreBilling

/**
 * Buys and restores the app's products through the store's billing service; a purchase or restore
 * that goes through makes the user VIP.
 */
object SkuManager {
    private var config: ASkuConfig? = null

    fun register(config: ASkuConfig) {
        this.config = config
    }

    /** The store's id for a SKU, following the config's virtual SKU map. */
    private fun storeSku(sku: String) = config?.virtualSkuMap?.get(sku) ?: sku

    /** The plan a leaving user is offered: the config's, else its top-ranked plan. */
    fun closeRetainSku(): String = config?.skuForCloseRetain?.ifEmpty { null }
        ?: config?.totalSkuList?.values?.maxByOrNull { it.level }?.sku ?: ""

    fun price(sku: String): String? = StoreBilling.price(storeSku(sku))

    fun currencyCode(sku: String): String? = StoreBilling.currencyCode(storeSku(sku))

    fun purchase(sku: String) {
        if (StoreBilling.purchase(storeSku(sku))) {
            AppViewModel.getInstance().setVipInfo(AppViewModel.VipInfo(true))
        }
    }

    fun restore() {
        if (StoreBilling.restore().isNotEmpty()) {
            AppViewModel.getInstance().setVipInfo(AppViewModel.VipInfo(true))
        }
    }
}
