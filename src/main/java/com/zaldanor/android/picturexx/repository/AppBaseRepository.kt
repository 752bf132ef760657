/*
 * Base for repositories that share one ApiServer, held in the companion and built lazily on first
 * access, plus a lock that each repository instance uses around its own work.
 */
package com.zaldanor.android.picturexx.repository

import com.zaldanor.android.core.app.AppContext
import com.zaldanor.network.ApiServer
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.LazyThreadSafetyMode

open class AppBaseRepository {

	companion object {

		private const val TIMEOUT = 60L
		private const val TIMEOUT_LONG = 90L

		val appServer by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
			ApiServer.Builder()
				.host(AppContext.getConfig("HOST"))
				.setInternalHttpTimeout(
					TIMEOUT,
					TIMEOUT,
					TIMEOUT
				)
				.setInternalHttpClientWithLongTimeout(
					TIMEOUT_LONG,
					TIMEOUT_LONG,
					TIMEOUT_LONG,
				)
				.build()
		}
	}

	/**
	 * One lock per instance, not shared across subclasses.
	 */
	protected val lock: Lock = ReentrantLock()
}
