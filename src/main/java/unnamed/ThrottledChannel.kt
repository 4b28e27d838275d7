/*
 * Wraps a ByteSource and, on each request or read, moves whatever the delegate has buffered into
 * its own buffer. total counts bytes present or moved in since the last update, and delta adds up
 * how many of them were consumed in between. Every other ByteSource member is delegated unchanged.
 */
package unnamed

class ThrottledChannel(val delegate: ByteSource) : ByteSource by delegate {

    val buffer = Buffer2()
    var total = 0L
    var delta = 0L

    override suspend fun request(byteCount: Int): Boolean {
        updateTotal()
        // A request the local buffer can already satisfy never reaches the delegate.
        return if (buffer.size >= byteCount) {
            true
        } else {
            if (delegate.request(byteCount)) {
                updateTotal(); true
            } else {
                false
            }
        }
    }

    override fun readBuffer(): Buffer2 {
        updateTotal()
        return buffer
    }

    override fun isExhausted(): Boolean {
        // Counts as exhausted only when both the local buffer and the delegate are empty.
        return buffer.exhausted() && delegate.isExhausted()
    }

    fun updateTotal() {
        recalculateDelta()
        val source = delegate.readBuffer()
        val moved = buffer.transferFrom(source)
        total += moved
    }

    fun recalculateDelta() {
        // If total is 100 and the buffer now holds 40, delta grows by 60 and total resets to 40;
        // the transfer in updateTotal then adds the bytes it moved.
        delta += total - buffer.size
        total = buffer.size
    }
}
