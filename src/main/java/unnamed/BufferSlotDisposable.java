/*
 * A disposable handle that removes its own entry from the owner's ring buffer, holding the owner's
 * lock so the check and the clear happen as one step.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public final class BufferSlotDisposable implements DisposableHandle {
    public final PrefetchRequest owner;
    public final long sequence;
    public final Object value;
    public final CancellableContinuation disposer;

    public BufferSlotDisposable(PrefetchRequest owner, long sequence, Object value, CancellableContinuation disposer) {
        this.owner = owner;
        this.sequence = sequence;
        this.value = value;
        this.disposer = disposer;
    }

    public final void dispose() {
        synchronized(this.owner) {
            // Only clear the slot if it is still in the buffer and still holds this entry
            if(this.sequence >= this.owner.headIndex()) {
                Object[] buffer = this.owner.buffer;
                // The slot is the sequence masked by length minus one, which needs a power-of-two
                // length; for example, sequence 10 in an 8-slot buffer maps to slot 2. The
                // identity check leaves alone a slot already reused by a later entry.
                if(buffer[((int)this.sequence) & (buffer.length - 1)] == this) {
                    SharedChannelImplKt.setBufferAt(buffer, this.sequence, SharedChannelImplKt.EMPTY_SLOT);
                    this.owner.cleanupTail();
                }
            }
        }
    }
}
