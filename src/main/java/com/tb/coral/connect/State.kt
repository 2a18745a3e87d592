/*
 * Connection states and outcomes delivered through OnConnectStateChange.
 */
package com.tb.coral.connect

enum class State {
    CONNECTED, STOP,
    CANCEL_CON, CANCEL_DIS, CON_FAILED, NO_NET, SWITCH_SERVER
}
