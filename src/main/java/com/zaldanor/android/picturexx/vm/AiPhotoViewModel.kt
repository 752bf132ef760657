/*
 * Runs AI photo generation and photo group lookups on the IO dispatcher and hands the results back
 * through LiveData or a main-thread callback. It also keeps a persisted generation counter.
 * generatePhoto calls the repository, preloads a successful result image into Glide's cache, and
 * then updates the counter and VipLimitController. The counter is stored under "generateCount" in
 * PersistData, and generateCountLiveData mirrors it for observers.
 */
package com.zaldanor.android.picturexx.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.generatedAPI.kotlinAPI.ErrorCodes
import com.app.generatedAPI.kotlinAPI.group.AiPhotoGroup
import com.app.generatedAPI.kotlinAPI.group.GenerateAiPhotoV2Message
import com.bumptech.glide.Glide
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.controller.VipLimitController
import com.zaldanor.android.picturexx.entity.GenerateAiPhotoEntity
import com.zaldanor.android.picturexx.repository.AiPhotoRepository
import com.zaldanor.android.picturexx.repository.GroupRepository
import com.zaldanor.base.viewmodel.BaseViewModel
import com.zaldanor.network.model.Resource
import com.zaldanor.network.model.Status
import com.zaldanor.utils.UtilsApp
import com.zaldanor.utils.stability.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AiPhotoViewModel : BaseViewModel() {

    /**
     * Created on first access from the stored count; postValue means observers get that first
     * value asynchronously on the main thread.
     */
    val generateCountLiveData by lazy {
        val generateCount = PersistData.get("generateCount", 0)
        val liveData = MutableLiveData<Int>()
        liveData.postValue(generateCount)
        liveData
    }


    fun generatePhoto(generateAiPhotoEntity: GenerateAiPhotoEntity): MutableLiveData<Resource<GenerateAiPhotoV2Message>> {
        val liveData = MutableLiveData<Resource<GenerateAiPhotoV2Message>>()
        // This standalone scope is not tied to viewModelScope, so the work keeps running after the
        // ViewModel is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            val resource = generateAiPhotoEntity.let {
                AiPhotoRepository.generateAiPhotoV2MessageSync(
                    it.prompt,
                    it.ratio,
                    it.style,
                    it.referenceUrl,
                    it.relevance,
                    it.styleId,
                    it.controlnet
                )
            }
            if (resource.status == Status.SUCCESS) {
                val url = resource.data?.aiPhotoUrl
                if (!url.isNullOrEmpty()) {
                    // Plain concatenation: with IMAGE_HOST "H" and url "x.png", the result is
                    // "Hx.png".
                    val fullUrl = getResultUrl(url)
                    // Preload the generated image into Glide's cache
                    try {
                        val target = Glide.with(UtilsApp.getApp())
                            .asBitmap()
                            .load(fullUrl)
                            .submit()
                        // This blocks the IO thread until the download finishes; a failure is only
                        // logged in debug mode, so the counter still updates.
                        target.get()
                        // The image stays in Glide's cache; the bitmap goes back to its pool.
                        Glide.with(UtilsApp.getApp()).clear(target)
                    } catch (e: Exception) {
                        if (AppContext.isDebugMode()) {
                            LogUtils.e(Log.getStackTraceString(e))
                        }
                    }
                }
                // The count increases on success even when the response has no image url.
                addGenerateCount()
                VipLimitController.cutDownGenerateTime()
            } else {
                // A failure with the NSFW content code also consumes a generation; other failures do not.
                if (resource.exception?.code == ErrorCodes.NSFW_CONTENT.value) {
                    VipLimitController.cutDownGenerateTime()
                }
            }
            // The result is posted only after preloading, so observers see it once the image is
            // cached or preloading has failed.
            liveData.postValue(resource)
        }
        return liveData
    }

    fun getResultUrl(url: String?) = "${AppContext.getConfig("IMAGE_HOST")}${url.orEmpty()}"


    private fun addGenerateCount() {
        // The count is read from PersistData rather than from the LiveData, so the stored value is
        // the base for each increment.
        val record = PersistData.get("generateCount", 0)
        val newRecord = record + 1
        PersistData.set("generateCount", newRecord)
        generateCountLiveData.postValue(newRecord)
    }

    fun getAiPhotoGroupById(groupId:Int,complete:(group:AiPhotoGroup?)->Unit){
        viewModelScope.launch ( Dispatchers.IO){
            // All groups are fetched and filtered locally; null data or no matching groupId passes
            // null to complete.
            val resource = GroupRepository.getAiPhotoGroupsSync(true)
            val group = resource.data?.find { it.groupId == groupId }
            // complete always runs on the main thread, even when the lookup yields null.
            withContext(Dispatchers.Main){
                complete(group)
            }
        }

    }

}
