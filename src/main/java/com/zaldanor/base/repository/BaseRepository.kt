package com.zaldanor.base.repository

import com.zaldanor.android.core.app.AppContext
import com.zaldanor.network.ApiServer

/** A repository that talks to the app's API server (the config's HOST). */
open class BaseRepository {
    protected val appServer: ApiServer by lazy { ApiServer.Builder().host(AppContext.getConfig("HOST")).build() }
}
