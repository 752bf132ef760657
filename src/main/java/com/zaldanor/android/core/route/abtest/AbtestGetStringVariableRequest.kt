/*
 * Route request for the string value of the A/B variable named by key.
 */
package com.zaldanor.android.core.route.abtest

import com.zaldanor.android.core.route.RouteRequest

class AbtestGetStringVariableRequest(val key: String) : RouteRequest<String>()
