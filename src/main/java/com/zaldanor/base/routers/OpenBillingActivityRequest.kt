package com.zaldanor.base.routers

import com.zaldanor.android.core.route.RouteRequest

/** Opens the purchase page that conversionPage names, from the page named from. */
class OpenBillingActivityRequest(val from: String, val conversionPage: String?, val requestCode: Int = 0) : RouteRequest<Unit>()
