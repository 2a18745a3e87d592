// Stand-in for shadowsocks' Profile database entity: only the fields the app sets are kept.
package com.github.shadowsocks.database

class Profile {
    var id: Long = 0L
    var name: String? = null
    var host: String = ""
    var remotePort: Int = 8388
    var password: String = ""
    var method: String = ""
    var userOrder: Long = 0L
}
