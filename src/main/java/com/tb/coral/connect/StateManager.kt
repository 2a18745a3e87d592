/*
 * Process-wide connection state, starting at STOP, and the job of the current connection.
 */
package com.tb.coral.connect

import kotlinx.coroutines.Job

var currentState: State = State.STOP
var connectJob: Job? = null
