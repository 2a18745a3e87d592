/*
 * Loads the server list from a Base64-encoded JSON string. The string comes from the server_proxy
 * remote config key or, when that key is empty, from the bundled ServerConfig.json asset.
 * initServerList calls initConfig before wrapping each parsed config in a Server, so every list
 * request reads the source again.
 */
package com.tb.coral.server

import android.util.Base64
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.tb.coral.app.App
import java.io.IOException
import org.json.JSONObject

object ServerManager {

    var configs:MutableList<ServerConfig>? = null

    /**
     * Rebuilds configs on every call from remote config or the bundled asset.
     */
    fun initConfig() {
        var s = Firebase.remoteConfig.getString("server_proxy")
        // Fall back to the bundled config when remote config has none
        if (s.isEmpty()){
            val assets = App.instance.assets
            val stringBuilder = StringBuilder()
            try {
                assets.open("ServerConfig.json").bufferedReader()
                    .use { reader ->
                        reader.forEachLine {
                            stringBuilder.append(it)
                        }
                    }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            s = stringBuilder.toString()
        }

        // If reading the asset failed, s is still empty here and decodes to no bytes. JSONObject
        // then throws, and the catch leaves the list empty.
        val decodedBytes = Base64.decode(s, Base64.NO_WRAP)
        val str = String(decodedBytes, Charsets.UTF_8)

        val serverConfigs = mutableListOf<ServerConfig>()
        // The list is stored even when parsing fails; it then stays empty.
        try {
            val jsonObject = JSONObject(str)
            val configsArray = jsonObject.optJSONArray("configs")
            configsArray?.let {
                // Entries that are not JSON objects are skipped. Missing fields become empty
                // strings through optString.
                for (i in 0 until configsArray.length()) {
                    val serverConfig = configsArray.optJSONObject(i)
                    serverConfig?.let {
                        val country = serverConfig.optString("country")
                        val name = serverConfig.optString("name")
                        val host = serverConfig.optString("host")
                        serverConfigs.add(ServerConfig(country, name, host))
                    }
                }
            }

        } catch (e:Exception){
            e.printStackTrace()
        }

        configs = serverConfigs
    }

    fun initServerList(): List<Server> {
        initConfig()
        val serverList = mutableListOf<Server>()
        // initConfig has just assigned configs, so this block always runs. An empty configs list
        // returns an empty server list.
        configs?.let { f ->
            f.forEach {
                val server = Server(it)
                serverList.add(server)
            }
        }
        return serverList
    }
}
