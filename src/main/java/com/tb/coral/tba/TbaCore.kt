/*
 * Reports one ad's paid revenue to a remote JSON endpoint and keeps the payload locally when it is
 * not accepted. postAd reads the value and mediation adapter from the loaded ad into an AdBean,
 * then on an IO coroutine nests it inside a device snapshot from initCommonBean. postEvent posts
 * that body with the shared OkHttp client and turns its callback into a suspend result, null on
 * network failure. postAd makes at most two attempts, each capped at 60 seconds, and writes the
 * JSON to the event table when no 200 arrives.
 */
package com.tb.coral.tba

import android.content.res.Resources
import android.os.Build
import android.os.Environment
import android.os.StatFs
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.Gson
import com.tb.coral.ad.Position
import com.tb.coral.ad.admob.Admob
import com.tb.coral.app.App
import com.tb.coral.tba.bean.AdBean
import com.tb.coral.tba.bean.CommonBean
import com.tb.coral.tba.store.DbManager
import com.tb.coral.tba.store.EventCache
import java.io.IOException
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

object TbaCore {
    /**
     * A single client serves every post, so OkHttp's connection pool and dispatcher threads are
     * shared across calls.
     */
    val okHttpClient = OkHttpClient()

    /**
     * Builds a fresh snapshot on each call, so each event gets its own UUID and current timestamp;
     * the time zone uses integer division, e.g. +5:30 gives 19800000 ms, 330 minutes, then 5
     * hours, and rawOffset ignores daylight saving.
     */
    fun initCommonBean(): CommonBean {
        return CommonBean(
            TimeZone.getDefault().rawOffset / 60000 / 60, "",
            Resources.getSystem().displayMetrics.density.toString(), App.instance.packageName,
            App.instance.getAndroidId(), getMCCAndMnc().first + getMCCAndMnc().second, "apices",
            "", "1.0.4", UUID.randomUUID().toString(), System.currentTimeMillis(),
            "", "", Build.BRAND, StatFs(Environment.getDataDirectory().path).let {
                // Total bytes of the data partition, divided twice by 1024 to MiB, e.g. 64 GiB
                // gives 65536.
                it.blockCountLong * it.blockSizeLong
            } / 1024 / 1024,
            App.instance.getAndroidId(),
            Locale.getDefault().language + "_" + Locale.getDefault().country, isCharging(App.instance), Build.MANUFACTURER,
            getIPAddress(),
            Build.VERSION.SDK_INT.toString(), Build.DEVICE, Locale.getDefault().country, getAdmobId(),
            getProxyStatus(App.instance)
        )
    }

    /**
     * Returns at once; the network and database work runs later on an IO coroutine.
     */
    fun postAd(position: Position, type: String, ad: Admob, adValue: AdValue) {
        val gson = Gson()
        val valueMicros: Long = adValue.valueMicros
        val currency = "USD"
        var mediation: String
        val precision: Int = adValue.precisionType
        val platform = "admob"

        // Any type other than "interstitial" is cast as NativeAd, so a mismatched ad throws
        // ClassCastException on the caller's thread.
        if (type == "interstitial")
        kotlin.run {
            mediation = (ad.ad as InterstitialAd).responseInfo
                .mediationAdapterClassName ?: ""
        } else
            kotlin.run{
            mediation = (ad.ad as NativeAd).responseInfo
                ?.mediationAdapterClassName ?: ""
        }
        val adBean = AdBean(
            valueMicros, currency, mediation, platform,
            ad.id, position.name, "", "",
            type, precision.toString(), ad.ipAddress, getIPAddress(), "20.6.0"
        )

        CoroutineScope(Dispatchers.IO).launch {
            val common = initCommonBean()
            common.emphases = getCPUInfo()
            // Gson flattens the common bean to JSON, and the ad bean is nested as one object under
            // "triumph".
            var bodyJson = JSONObject(gson.toJson(common))
            bodyJson.put("triumph", JSONObject(gson.toJson(adBean)))
            val data = bodyJson.toString()
            var response: Response? = null
            var time = 0
            // On timeout the block is cancelled and response stays null.
            withTimeoutOrNull(timeMillis = 60000) {
                response = postEvent(data)
            }
            // Retries on null or non-200 at most once, since time stops at 1, giving two attempts;
            // the earlier response is closed first to free its connection.
            while (response?.code != 200 && time < 1) {
                time+=1
                response?.close()
                withTimeoutOrNull(timeMillis = 60000) {
                    response = postEvent(data)
                }
            }
            response?.close()

            // Both null and non-200 results are kept in the local event table.
            if (response?.code != 200) {
                DbManager.db.eventDao().addEvent(EventCache(json = data))
            }
        }
    }

    /**
     * Returns the live response, which the caller must close, or null on failure.
     */
    suspend fun postEvent(data: String): Response? {
        return try {
            suspendCancellableCoroutine { callBack ->
                try {
                    val body = data.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                    val requestBuilder = Request.Builder()
                    // A new UUID goes into the query and another into a header, so every attempt
                    // differs.
                    requestBuilder.url("https://events.example/minot/pad?blossom=${UUID.randomUUID()}&os=apices&ferrule=1.0.4 ")
                    val randomUUID = UUID.randomUUID().toString()
                    requestBuilder.addHeader("trundle", randomUUID)
                    requestBuilder.addHeader("bracken", Build.DEVICE)
                    requestBuilder.addHeader("roe", App.instance.getAndroidId())
                    requestBuilder.method("POST",body)
                    val request = requestBuilder.build()
                    val call = okHttpClient.newCall(request)
                    // The callback runs on OkHttp's threads and resumes exactly once, on either
                    // path.
                    call.enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            callBack.resume(null)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            callBack.resume(response)
                        }
                    })
                } catch (e: Throwable) {
                }
            }
        } catch (e: Throwable) {
            // Cancellation from the caller's timeout is caught here too, so the caller still gets
            // null.
            e.printStackTrace()
            null
        }
    }
}
