/*
 * sendMessage returns LiveData at once and runs sendMessageBlocking on a pool shared by every
 * ApiServer. sendMessageBlocking loops on send, retrying network failures by the started
 * NetworkTracker's policy. send builds the OkHttp request from the message and turns the reply
 * into a Resource. The Builder keeps the host and two timeout triples and makes one client for
 * each.
 */
package com.zaldanor.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.network.exception.ApiException
import com.zaldanor.network.exception.RequestFailException
import com.zaldanor.network.model.Resource
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Sends API messages to the host over HTTP: a "get" message's params go in the query, others in a
 * form body (multipart when it has files). The reply is {"code":1,"msg":"","data":{...}}: its data
 * goes to the message's updateWithJson; any other code becomes an error carrying that code.
 * Posted messages (uploads, generation) go through the client with the long timeouts.
 */
class ApiServer private constructor(
    private val host: String,
    private val client: OkHttpClient,
    private val longClient: OkHttpClient
) {

    fun <T : APIDefinition> sendMessage(message: T): LiveData<Resource<T>> {
        // Starts in LOADING so observers see a state before the request finishes.
        val liveData = MutableLiveData(Resource.loading<T>(null))
        // postValue is used because this runs on a pool thread; the LOADING value is then replaced
        // by SUCCESS or ERROR.
        executor.execute { liveData.postValue(sendMessageBlocking(message)) }
        return liveData
    }

    /**
     * Blocks the caller, retry sleeps included; only IOException, from the call or from reading
     * the body, is retried.
     */
    fun <T : APIDefinition> sendMessageBlocking(message: T): Resource<T> {
        var attempt = 0
        while (true) {
            try {
                return send(message)
            } catch (e: IOException) {
                // With no started tracker, policy NONE or retries used up, the failure becomes an
                // error wrapping RequestFailException. Under INCREASE, attempt 0 waits 500 ms,
                // attempt 1 waits 1000 ms and attempt 2 gives null, so at most three sends.
                val delay = NetworkTracker.current?.retryPolicy?.delayBefore(attempt++)
                    ?: return Resource.error(e.message, null, RequestFailException(e))
                Thread.sleep(delay)
            }
        }
    }

    private fun <T : APIDefinition> send(message: T): Resource<T> {
        // Trimming the host's trailing slashes keeps exactly one slash before the api path.
        val url = (host.trimEnd('/') + "/" + message.api()).toHttpUrl()
        // methods() must not be empty, since first() throws on an empty list; the comparison
        // ignores case.
        val request = if (message.methods().first().equals("get", true)) {
            val builder = url.newBuilder()
            // Each param value goes in as its toString form.
            message.getParams().forEach { (key, value) -> builder.addQueryParameter(key, value.toString()) }
            Request.Builder().url(builder.build()).get().build()
        } else {
            // Files force a multipart body; without them a URL-encoded form is sent.
            val body = if (message.getFiles().isEmpty()) {
                FormBody.Builder().apply { message.getParams().forEach { (k, v) -> add(k, v.toString()) } }.build()
            } else {
                MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                    message.getParams().forEach { (k, v) -> addFormDataPart(k, v.toString()) }
                    message.getFiles().forEach { (k, file) ->
                        addFormDataPart(k, file.name, file.asRequestBody("application/octet-stream".toMediaType()))
                    }
                }.build()
            }
            Request.Builder().url(url).post(body).build()
        }
        // GET uses the short-timeout client and POST the long one. The HTTP status is not checked:
        // the body is read in full and closed, and a missing body becomes an empty string.
        val reply = (if (request.method == "GET") client else longClient).newCall(request).execute().use {
            it.body?.string() ?: ""
        }
        // Covers JSON parsing and updateWithJson; any failure there becomes CODE_BAD_REPLY, so an
        // empty or non-JSON body ends as an error.
        return try {
            val json = JSONObject(reply)
            val code = json.getInt("code")
            val msg = json.optString("msg")
            // The early return leaves send directly with the server's code and msg.
            if (code != 1) {
                return Resource.error(msg, null, ApiException(code, msg))
            }
            // A missing or non-object data field gives updateWithJson an empty object.
            message.updateWithJson(json.optJSONObject("data") ?: JSONObject())
            Resource.success(message)
        } catch (e: Exception) {
            Resource.error(e.message, null, ApiException(ApiException.CODE_BAD_REPLY, e.message, e))
        }
    }

    class Builder {
        private var host = ""
        /**
         * Defaults are 10 s for connect, read and write, and 60 s for the long client.
         */
        private var timeouts = longArrayOf(10, 10, 10)
        private var longTimeouts = longArrayOf(60, 60, 60)

        fun host(host: String) = apply { this.host = host }

        /** Connect, read and write timeouts in seconds. */
        fun setInternalHttpTimeout(connect: Long, read: Long, write: Long) = apply {
            timeouts = longArrayOf(connect, read, write)
        }

        fun setInternalHttpClientWithLongTimeout(connect: Long, read: Long, write: Long) = apply {
            longTimeouts = longArrayOf(connect, read, write)
        }

        /**
         * host defaults to an empty string, so host() must be called first or URL parsing fails in
         * send.
         */
        fun build() = ApiServer(host, client(timeouts), client(longTimeouts))

        private fun client(t: LongArray) = OkHttpClient.Builder()
            .connectTimeout(t[0], TimeUnit.SECONDS)
            .readTimeout(t[1], TimeUnit.SECONDS)
            .writeTimeout(t[2], TimeUnit.SECONDS)
            .build()
    }

    companion object {
        /**
         * A cached pool makes threads as needed and reuses idle ones.
         */
        private val executor = Executors.newCachedThreadPool()
    }
}
