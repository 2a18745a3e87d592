/*
 * Sends an event payload to a tracking endpoint through one shared OkHttp client, turning OkHttp's
 * callback into a suspend function. postEvent tags each call with a random UUID, which is passed
 * both to encodeJson and as the xco query parameter. The call resumes with the Response, or with
 * null on failure.
 */
package com.tb.coral.tba

import java.io.IOException
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

object InstallListener {
    val okHttpClient: OkHttpClient = OkHttpClient()

    suspend fun postEvent(
        json: String
    ): Response? {
        return try {
            val xco = UUID.randomUUID().toString()
            val postData = encodeJson(json, xco)
            // Resumes with null on a network failure and with the Response otherwise. The body is
            // not read here, so the caller owns closing it.
            suspendCancellableCoroutine<Response?> { continuation ->
                // Errors while building or enqueuing the request are swallowed here
                runCatching {
                    val mediaType = "application/json; charset=utf-8".toMediaType()
                    val requestBody = postData.toRequestBody(mediaType)
                    // The dzb parameter carries the current time in milliseconds, so each request
                    // URL differs.
                    val request = Request.Builder()
                        .url("https://tracking.example/lvg/zpyokdj/csrwfiun/"+
                                "?dzb=" + System.currentTimeMillis() +
                                "&xco=" + xco +
                                "&tso=TSO_TOKEN_PLACEHOLDER")
                        .post(requestBody)
                        .build()
                    okHttpClient.newCall(request).enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            continuation.resume(null)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            continuation.resume(response)
                        }
                    })
                }
            }

        } catch (e: Throwable) {
            // Exceptions thrown by encodeJson end up here and make postEvent return null.
            e.printStackTrace()
            null
        }
    }

}
