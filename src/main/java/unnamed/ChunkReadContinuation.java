/*
 * Continuation frame for ChunkReader.readChunks that keeps the method's locals in fields across
 * suspensions and re-enters readChunks when resumed.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Iterator;

public final class ChunkReadContinuation extends ContinuationFrame {
    public Charset L$0;
    public ChunkSink L$1;
    public ByteInput L$2;
    public Iterator L$3;
    public Object result;
    public int label;
    public final ChunkReader this$0;

    public ChunkReadContinuation(ChunkReader $receiver, ContinuationFrame prev) {
        super(prev);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= Integer.MIN_VALUE;
        // Resumption passes null arguments and this frame, so the stored result, label and saved
        // fields carry all state.
        return this.this$0.readChunks(null, null, null, this);
    }
}
