/*
 * Builds a channel whose implementation depends on the requested capacity and overflow policy,
 * adds one throwable to another as suppressed, and gives a lifecycle owner a coroutine scope.
 * Channel() maps each special capacity constant, and any other number, to a rendezvous, conflated,
 * linked-list or array channel, and it rejects combinations that cannot be honoured. The scope
 * getter only works when the owner is a ComponentActivity.
 */
package kotlin

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import kotlin.internal.IMPLEMENTATIONS
import kotlinx.coroutines.channels.ArrayChannel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.BUFFERED
import kotlinx.coroutines.channels.Channel.Factory.CHANNEL_DEFAULT_CAPACITY
import kotlinx.coroutines.channels.Channel.Factory.CONFLATED
import kotlinx.coroutines.channels.Channel.Factory.RENDEZVOUS
import kotlinx.coroutines.channels.Channel.Factory.UNLIMITED
import kotlinx.coroutines.channels.ConflatedChannel
import kotlinx.coroutines.channels.LinkedListChannel
import kotlinx.coroutines.channels.RendezvousChannel

/**
 * Creates a channel implementation matching the given [capacity] and [onBufferOverflow] behaviour.
 */
@Suppress("FunctionName")
public fun <E> Channel(
    capacity: Int = RENDEZVOUS,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    onUndeliveredElement: ((E) -> Unit)? = null
): Channel<E> =
    when (capacity) {
        RENDEZVOUS -> {
            // Only SUSPEND keeps zero buffering; a drop policy needs a slot to drop from, so
            // Channel(RENDEZVOUS, DROP_LATEST) yields a one-slot ArrayChannel.
            if (onBufferOverflow == BufferOverflow.SUSPEND)
                RendezvousChannel(onUndeliveredElement)
            else
                ArrayChannel(1, onBufferOverflow, onUndeliveredElement) // support buffer overflow with buffered channel
        }
        CONFLATED -> {
            // A conflated channel already keeps only the newest value, so any other overflow
            // policy fails here with IllegalArgumentException.
            require(onBufferOverflow == BufferOverflow.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            ConflatedChannel(onUndeliveredElement)
        }
        UNLIMITED -> LinkedListChannel(onUndeliveredElement) // ignores onBufferOverflow
        // A drop policy shrinks the buffer to one slot instead of using the default capacity.
        BUFFERED -> ArrayChannel( // uses default capacity with SUSPEND
            if (onBufferOverflow == BufferOverflow.SUSPEND) CHANNEL_DEFAULT_CAPACITY else 1,
            onBufferOverflow, onUndeliveredElement
        )
        else -> {
            // One slot that drops the oldest value keeps just the newest, which is conflation, so
            // Channel(1, DROP_OLDEST) gets a ConflatedChannel while Channel(5, DROP_OLDEST) gets
            // ArrayChannel(5, ...).
            if (capacity == 1 && onBufferOverflow == BufferOverflow.DROP_OLDEST)
                ConflatedChannel(onUndeliveredElement)
            else
                ArrayChannel(capacity, onBufferOverflow, onUndeliveredElement)
        }
    }

public fun addSuppressed(e: Throwable, exception: Throwable) {
    // The identity check stops a throwable from being added as suppressed to itself; all other
    // pairs go to IMPLEMENTATIONS.
    if (e !== exception) {
        IMPLEMENTATIONS.addSuppressed(e, exception)
    }
}

/**
 * The receiver is cast to ComponentActivity, so any other LifecycleOwner throws ClassCastException
 * here.
 */
val LifecycleOwner.lifecycleScope: LifecycleCoroutineScope
    get() = (this as ComponentActivity).lifecycle.coroutineScope
