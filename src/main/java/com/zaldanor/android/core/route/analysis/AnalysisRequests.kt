/*
 * Route requests for analytics work. Each one carries its inputs and has a Unit result, so it is
 * sent with post().
 */
package com.zaldanor.android.core.route.analysis

import android.os.Bundle
import com.zaldanor.android.core.route.RouteRequest

class LogEventRequest(val name: String, val params: Bundle? = null) : RouteRequest<Unit>()

class LogExceptionRequest(val throwable: Throwable?) : RouteRequest<Unit>()

class DeviceInfoChangeRequest(val reason: String) : RouteRequest<Unit>()

class UpdateAdvertisingIdRequest : RouteRequest<Unit>()
