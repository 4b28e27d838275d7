/*
 * Forwards reads to a wrapped source and records the failure that ends a read before rethrowing it
 * unchanged. Mode 0 keeps any Exception in owner itself, while mode 1 stores only IOExceptions
 * into the holder's exception field. Either way, the caller still sees the original throwable.
 */
package unnamed;

import java.io.IOException;

public final class ExceptionCatchingSource extends ForwardingSource {

    public final byte mode;
    /**
     * In mode 0 this starts null and is overwritten by each later failure; in mode 1 it is the
     * holder.
     */
    public Object owner;

    public ExceptionCatchingSource(SourceWrapper source) {
        super(source);
        this.mode = 0;
    }

    public ExceptionCatchingSource(ErrorHolder owner, Delegate delegate) {
        super(delegate);
        this.mode = 1;
        this.owner = owner;
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        switch (this.mode) {
            case 0:
                try {
                    try {
                        return super.read(sink, byteCount);
                    } catch (Exception e) {
                        this.owner = e;
                        throw e;
                    }
                } catch (Throwable $t$) {
                    throw rethrow($t$);
                }
            default:
                try {
                    try {
                        return super.read(sink, byteCount);
                    } catch (IOException e) {
                        ((ErrorHolder) this.owner).exception = e;
                        throw e;
                    }
                } catch (Throwable $t$) {
                    throw rethrow($t$);
                }
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable $t) throws T {
        throw (T) $t;
    }
}
