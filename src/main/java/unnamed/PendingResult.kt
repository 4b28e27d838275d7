package unnamed

import com.google.common.util.concurrent.AbstractFuture

/** A ListenableFuture that its producer completes with set or setException, as Guava's SettableFuture. */
open class PendingResult<V> : AbstractFuture<V>() {
    public override fun set(value: V?): Boolean = super.set(value)

    public override fun setException(throwable: Throwable): Boolean = super.setException(throwable)
}
