// Stand-in for customer.io's MainThreadPoster (io.customer.android:messaging-in-app, which no
// registry here serves): runs a block on the main thread.
package io.customer.messaginginapp.gist.presentation

internal interface MainThreadPoster {
    fun post(block: () -> Unit)
}
