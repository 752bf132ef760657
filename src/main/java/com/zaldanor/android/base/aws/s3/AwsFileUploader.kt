package com.zaldanor.android.base.aws.s3

import com.zaldanor.android.core.app.AppContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException

/** Uploads files to the app's file storage (the config's IMAGE_HOST) and hands back their URLs. */
object AwsFileUploader {

    interface ResultListener {
        fun onError(msg: String?)
        fun onSuccess(url: String?)
    }

    private val client by lazy { OkHttpClient() }

    /** PUTs the file under upload/remoteDir/; the listener hears on a background thread. */
    fun uploadImageFile(localPath: String, remoteDir: String, listener: ResultListener) {
        val file = File(localPath)
        val url = AppContext.getConfig("IMAGE_HOST") + "upload/$remoteDir/${System.currentTimeMillis()}_${file.name}"
        val request = Request.Builder().url(url).put(file.asRequestBody()).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = listener.onError(e.message)

            override fun onResponse(call: Call, response: Response) = response.use {
                if (it.isSuccessful) listener.onSuccess(url) else listener.onError("upload failed: ${it.code}")
            }
        })
    }
}
