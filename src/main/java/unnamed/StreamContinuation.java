/*
 * Holds the state of a suspended StreamConverter.streamToString call; the L$ and Z$0 fields keep
 * values across suspension points. invokeSuspend stores the resumed value, sets the sign bit of
 * label so the call can tell a resumption from a fresh start, and calls streamToString again with
 * this object.
 */
package unnamed;

import java.io.Serializable;

import kotlin.coroutines.CoroutineContext;

public final class StreamContinuation extends j63 {
    public Object L$0;
    public Serializable L$1;
    public StreamSource L$2;
    public StreamBuffer L$3;
    public CoroutineContext L$4;
    public StreamBuffer L$5;
    public boolean Z$0;
    public Object result;
    public int label;
    public final StreamConverter owner;

    public StreamContinuation(StreamConverter owner, j63 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.streamToString(false, null, this);
    }
}
