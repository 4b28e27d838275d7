package unnamed

import com.google.common.util.concurrent.ListenableFuture

/** The answer to a session command: a future of media3's SessionResult. */
typealias CommandFuture = ListenableFuture<*>

/** The answer to a request for items to play: a future of media3's MediaItemsWithStartPosition. */
typealias FutureResult = ListenableFuture<*>
