/*
 * Sends one AI photo generation request through its own lazily built ApiServer, filling in the
 * current language code and passing null as the second argument, and returns the server's Resource
 * once the call finishes.
 */
package com.zaldanor.android.picturexx.repository

import com.app.generatedAPI.kotlinAPI.group.GenerateAiPhotoV2Message
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.network.ApiServer
import com.zaldanor.network.model.Resource
import kotlin.LazyThreadSafetyMode

object AiPhotoRepository {

	/**
	 * Built once on first use; the synchronized lazy mode stops concurrent first callers from
	 * creating two clients.
	 */
	private val appServer by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
		ApiServer.Builder()
			.setInternalHttpTimeout(60L, 60L, 60L)
			.setInternalHttpClientWithLongTimeout(90L, 90L, 90L)
			.host(AppContext.getConfig("HOST"))
			.build()
	}

	fun generateAiPhotoV2MessageSync(
		prompt: String,
		ratio: String,
		style: String,
		referenceUrl: String?,
		relevance: Int?,
		styleId: Int?,
		controlnet: String?
	): Resource<GenerateAiPhotoV2Message> {
		return appServer.sendMessageBlocking(
			GenerateAiPhotoV2Message(prompt, null, ratio, style, referenceUrl, relevance, styleId, controlnet, AppViewModel.getInstance().languageCode)
		)
	}
}
