/*
 * Wraps the prompt in an IsPromptSensitiveMessage, sends it through the server inherited from
 * BaseRepository and returns the LiveData that the server gives back.
 */
package com.zaldanor.android.picturexx.repository

import androidx.lifecycle.LiveData
import com.app.generatedAPI.kotlinAPI.group.IsPromptSensitiveMessage
import com.zaldanor.base.repository.BaseRepository
import com.zaldanor.network.model.Resource

object NSFWRepository : BaseRepository() {

	fun isPromptSensitiveMessage(prompt: String): LiveData<Resource<IsPromptSensitiveMessage>> {
		return appServer.sendMessage(
			IsPromptSensitiveMessage(prompt)
		)
	}
}
