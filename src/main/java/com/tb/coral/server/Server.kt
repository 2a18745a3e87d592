/*
 * Wraps a ServerConfig as a selectable server. It maps the config's country text to a flag image
 * and, on demand, turns the config into a shadowsocks Profile saved in the private database. The
 * companion holds the fixed smart entry, the currently connected server (initially that entry) and
 * the port pool.
 */
package com.tb.coral.server

import com.coral.sure.coll.R
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import kotlin.random.Random

class Server(var serverConfig: ServerConfig) {
    var isPingSuccess: Boolean = false

    /**
     * Each read builds and inserts a new Profile and returns the id the DAO assigns, so two reads
     * produce two rows with different ids.
     */
    val bindProfileId: Long
        get() {
            val proxy = serverConfig
            val profile = Profile()
            profile.name = proxy.name
            profile.host = proxy.host
            // Picks one of the four ports in the pool at random, for example 2046.
            profile.remotePort = port.random(Random)

            profile.password = "SERVER_PASSWORD_PLACEHOLDER"
            profile.method = "chacha20-ietf-poly1305"
            profile.id = 0L

            // Uses order 0 when nextOrder returns null.
            profile.userOrder = PrivateDatabase.profileDao.nextOrder() ?: 0
            profile.id = PrivateDatabase.profileDao.create(profile)

            return profile.id
        }

    val nationalFlag: Int
        get() = when {
            // The first matching substring wins. Smart is tested first, so the smart entry always
            // gets its own icon.
            serverConfig.country.contains("Smart") -> R.mipmap.smart
            serverConfig.country.contains("United Kingdom") -> R.mipmap.united_kingdom
            serverConfig.country.contains("United States") -> R.mipmap.america
            serverConfig.country.contains("Japan") -> R.mipmap.japan
            serverConfig.country.contains("Germany") -> R.mipmap.germany
            serverConfig.country.contains("Singapore") -> R.mipmap.singapore
            serverConfig.country.contains("France") -> R.mipmap.france
            serverConfig.country.contains("Australia") -> R.mipmap.australia
            serverConfig.country.contains("Canada") -> R.mipmap.canada
            else -> R.mipmap.unknown
        }

    companion object {
        val SMART_SERVER: Server = Server(
            ServerConfig("Smart Server", "Smart Server", "smart")
        )
        var CONNECTED_SERVER: Server = SMART_SERVER
        val port = listOf(2044, 2045, 2046, 2047)
    }
}
