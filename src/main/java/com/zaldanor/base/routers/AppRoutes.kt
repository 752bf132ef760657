/*
 * Binds each request class to a lambda that answers it. Log requests go to LogUtils and the
 * A/B-test lookup to AbtestUtils. Share and billing-page requests start activities, and purchase,
 * restore, price and policy requests go to SkuManager and BillingUi. The application context
 * passed to register is the fallback whenever no current context is available.
 */
package com.zaldanor.base.routers

import android.content.Context
import android.content.Intent
import com.zaldanor.abtest.utils.AbtestUtils
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.Router
import com.zaldanor.android.core.route.abtest.AbtestGetStringVariableRequest
import com.zaldanor.android.core.route.analysis.DeviceInfoChangeRequest
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.core.route.analysis.LogExceptionRequest
import com.zaldanor.android.core.route.analysis.UpdateAdvertisingIdRequest
import com.zaldanor.android.core.route.guide.BillingUIGetCurrencyCodeRequest
import com.zaldanor.android.core.route.guide.BillingUIGetPriceBySkuRequest
import com.zaldanor.android.core.route.guide.BillingUIScrollToDataPolicyRequest
import com.zaldanor.android.core.route.guide.BillingUISetPolicyClickRequest
import com.zaldanor.android.core.route.guide.GuidePurchaseRequest
import com.zaldanor.android.core.route.guide.GuideRestoreRequest
import com.zaldanor.android.core.route.share.ShareRequest
import com.zaldanor.android.guide.base.BillingUi
import com.zaldanor.android.guide.base.GuidePages
import com.zaldanor.android.picturexx.payment.skumanager.SkuManager
import com.zaldanor.utils.stability.LogUtils

/** Where each request goes: the part of the app that handles it. */
object AppRoutes {
    fun register(app: Context) {
        Router.register(LogEventRequest::class.java) { LogUtils.d("event", it.name, it.params) }
        Router.register(LogExceptionRequest::class.java) { LogUtils.e("exception", it.throwable) }
        Router.register(DeviceInfoChangeRequest::class.java) { LogUtils.d("device info", it.reason) }
        Router.register(UpdateAdvertisingIdRequest::class.java) { LogUtils.d("advertising id") }
        // Yields the variable's data, or null when AbtestUtils has no variable for the key.
        Router.register(AbtestGetStringVariableRequest::class.java) { AbtestUtils.getAbtestingVariable(it.key)?.variableData }
        // The chooser starts from the current context, or else from the application context;
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity context.
        Router.register(ShareRequest::class.java) {
            // A picture goes as a stream; a link goes in the text.
            val send = if (it.uri.scheme == "content") {
                // The read grant lets the app picked in the chooser open the content uri; the text
                // rides along as EXTRA_TEXT.
                Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_TEXT, it.text)
                    .putExtra(Intent.EXTRA_STREAM, it.uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                // Any other scheme is joined to the text after one space, so the receiver gets a
                // single plain-text string.
                Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "${it.text} ${it.uri}")
            }
            (AppContext.peekContext() ?: app).startActivity(
                Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        // Uses the same context fallback as sharing; conversionPage may be null and requestCode
        // defaults to 0 in the request.
        Router.register(OpenBillingActivityRequest::class.java) {
            GuidePages.open(AppContext.peekContext() ?: app, it.conversionPage, it.from, it.requestCode)
        }
        // Purchase, restore, price and currency lookups are answered by SkuManager; the two policy
        // requests hand their views to BillingUi.
        Router.register(GuidePurchaseRequest::class.java) { SkuManager.purchase(it.sku) }
        Router.register(GuideRestoreRequest::class.java) { SkuManager.restore() }
        Router.register(BillingUIGetPriceBySkuRequest::class.java) { SkuManager.price(it.sku) }
        Router.register(BillingUIGetCurrencyCodeRequest::class.java) { SkuManager.currencyCode(it.sku) }
        Router.register(BillingUISetPolicyClickRequest::class.java) { BillingUi.setPolicyClick(it.activity, it.policyView) }
        Router.register(BillingUIScrollToDataPolicyRequest::class.java) { BillingUi.scrollToPolicy(it.scrollView, it.policyView) }
    }
}
