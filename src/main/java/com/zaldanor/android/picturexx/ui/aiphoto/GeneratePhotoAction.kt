/*
 * Starts one photo generation through the fragment's view model and observes the returned result
 * with the fragment as owner. Each emission goes to a single GenerateAiPhotoResultHandler built
 * from the same prompt, sensitivity level and entity.
 */
package com.zaldanor.android.picturexx.ui.aiphoto

import com.app.generatedAPI.kotlinAPI.enums.PromptSensitiveLevel
import com.zaldanor.android.picturexx.entity.GenerateAiPhotoEntity

class GeneratePhotoAction(
    private val fragment: AiPhotoEditFragment,
    private val generateAiPhotoEntity: GenerateAiPhotoEntity,
    private val prompt: String,
    private val sensitiveLevel: PromptSensitiveLevel,
) {
    fun run() {
        val generatePhoto = fragment.aiPhotoVm.generatePhoto(generateAiPhotoEntity)
        val handler = GenerateAiPhotoResultHandler(fragment, prompt, sensitiveLevel, generateAiPhotoEntity)
        generatePhoto.observe(fragment) { handler(it) }
    }
}
