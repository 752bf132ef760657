package com.zaldanor.android.core.route.guide

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.zaldanor.android.core.route.RouteRequest

class GuidePurchaseRequest(val sku: String) : RouteRequest<Unit>()

class GuideRestoreRequest : RouteRequest<Unit>()

/** The price of a SKU as a number in text, e.g. "49.99". */
class BillingUIGetPriceBySkuRequest(val sku: String) : RouteRequest<String>()

class BillingUIGetCurrencyCodeRequest(val sku: String) : RouteRequest<String>()

/** Makes the policy text's links clickable; type picks the policy text. */
class BillingUISetPolicyClickRequest(val activity: Activity, val policyView: TextView, val type: Int = 0) : RouteRequest<Unit>()

class BillingUIScrollToDataPolicyRequest(val scrollView: View, val policyView: TextView) : RouteRequest<Unit>()
