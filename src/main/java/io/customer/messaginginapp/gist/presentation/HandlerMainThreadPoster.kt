package io.customer.messaginginapp.gist.presentation

import android.os.Handler
import android.os.Looper

internal class HandlerMainThreadPoster : MainThreadPoster {
    // Handler attached to the main looper, so posted blocks run on the main thread
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Always enqueues, even when called on the main thread, so the block runs later.
     */
    override fun post(block: () -> Unit) {
        handler.post { block() }
    }
}
