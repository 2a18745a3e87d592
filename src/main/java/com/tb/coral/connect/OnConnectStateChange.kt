/*
 * Callback through which a listener receives each new connection State.
 */
package com.tb.coral.connect

interface OnConnectStateChange {
    fun changeState(state: State)
}
