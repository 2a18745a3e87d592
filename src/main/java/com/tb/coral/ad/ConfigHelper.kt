/*
 * Builds an AdConfig from Base64-encoded JSON, read from the Firebase Remote Config key ad_proxy
 * or, when that string is empty, from the bundled AdConfig.json asset. The shared instance
 * re-reads and re-parses its source on every initConfig call. getLimitConfig calls initConfig each
 * time, so the limits follow the current remote value. If parsing throws, adConfig becomes null
 * and both limits fall back to 0.
 */
package com.tb.coral.ad

import android.util.Base64
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.tb.coral.ad.bean.AdConfig
import com.tb.coral.ad.bean.PositionConfig
import com.tb.coral.app.App
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import org.json.JSONObject

class ConfigHelper private constructor() {

    var adConfig: AdConfig? = null

    fun getLimitConfig(): Pair<Int, Int> {
        initConfig()
        return Pair(adConfig?.sLimit ?: 0, adConfig?.cLimit ?: 0)
    }

    fun initConfig() {
        val remoteConfig = Firebase.remoteConfig
        val remoteText = remoteConfig.getString("ad_proxy")
        var baseResult = ""

        if (remoteText.isEmpty()) {
            val assetsManager = App.instance.assets
            var inputStream: InputStream? = null
            val stringBuilder = StringBuilder()
            var bfReader: BufferedReader? = null
            try {
                inputStream = assetsManager.open("AdConfig.json")
                val isReader = InputStreamReader(inputStream)
                bfReader = BufferedReader(isReader)
                var line = ""
                // readLine returns null at the end of the stream; lines are joined with no
                // separator between them.
                while (bfReader.readLine()?.also { line = it } != null) {
                    stringBuilder.append(line)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    inputStream?.close()
                    bfReader?.close()
                } catch (e: Exception) {
                }
            }
            baseResult = stringBuilder.toString()
        } else {
            baseResult = remoteText
        }
        // NO_WRAP suits text without line breaks; the decoded bytes become a string through
        // Kotlin's String constructor, which reads them as UTF-8.
        val decodeData = Base64.decode(baseResult, Base64.NO_WRAP)

        val decodeResult = String(decodeData)

        val adConfigResult = try {
            // Missing keys read as 0 or false through optInt and optBoolean, so a config without
            // s_limit gives a show limit of 0.
            val sLimit = JSONObject(decodeResult).optInt("s_limit")
            val cLimit = JSONObject(decodeResult).optInt("c_limit")
            val btnClick = JSONObject(decodeResult).optBoolean("btn_click")
            val jsonPositions = mutableListOf<PositionConfig>()
            // A missing or empty ads array leaves the list empty; entries that are not objects are
            // skipped, and absent fields become an empty string or 0.
            JSONObject(decodeResult).optJSONArray("ads")?.takeIf { it.length() > 0 }?.let {
                for (i in 0 until it.length()) {
                    val adObj = it.optJSONObject(i)
                    adObj?.let { jo ->
                        val position = jo.optString("position")
                        val id = jo.optString("id")
                        val level = jo.optInt("level")
                        val type = jo.optString("type")
                        val ad = PositionConfig(position, id, level, type)
                        jsonPositions.add(ad)
                    }
                }
            }

            AdConfig(
                sLimit, cLimit, btnClick, jsonPositions
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        this.adConfig = adConfigResult
    }

    companion object {
        val instance: ConfigHelper by lazy { ConfigHelper() }
    }
}
