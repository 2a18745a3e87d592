// Stand-in for shadowsocks' BaseService: only the service State enum is used by the app.
package com.github.shadowsocks.bg

object BaseService {
    // The ordinal order matters: IShadowsocksService.getState() reports an index into this enum.
    enum class State { Idle, Connecting, Connected, Stopping, Stopped }
}
