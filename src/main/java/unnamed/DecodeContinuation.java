/*
 * Continuation for ps2.f that keeps a CharsetDecoder across suspension. invokeSuspend stores the
 * result, sets label's sign bit and calls ps2.f(null, null, this) again.
 */
package unnamed;

import java.nio.charset.CharsetDecoder;

public final class DecodeContinuation extends o63 {
    public Object result;
    public int label;
    public CharsetDecoder decoder;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return ps2.f(null, null, this);
    }

    public DecodeContinuation(n63 continuation) {
        super(continuation);
    }
}
