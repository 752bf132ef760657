package com.zaldanor.android.core.route.share

import android.net.Uri
import com.zaldanor.android.core.route.RouteRequest

/** Shares text and an image through the channel named (MORE: the system share sheet). */
class ShareRequest(val text: String, val uri: Uri, val channel: String) : RouteRequest<Unit>()
