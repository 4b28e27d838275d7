/*
 * Holds the suspended state of TimeSourceUnit.write. invokeSuspend stores the resumed value in
 * result, sets the sign bit of label, and calls write again with null and this continuation. It
 * also carries an offset and an output stream.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;

public final class WriteContinuation extends ContinuationImpl {
    public int label;
    public long offset;
    public FileOutputStream outputStream;
    public Object result;
    public final TimeSourceUnit this$0;

    public WriteContinuation(TimeSourceUnit timeSourceUnit, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = timeSourceUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.write(null, this);
    }
}
