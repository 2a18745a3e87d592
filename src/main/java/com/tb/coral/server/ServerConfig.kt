/*
 * Holds one server's country label, display name and host, as parsed from the config JSON.
 */
package com.tb.coral.server

data class ServerConfig(
    val country: String,
    val name: String,
    val host: String
)
