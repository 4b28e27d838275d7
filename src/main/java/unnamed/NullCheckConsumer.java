/*
 * Consumer whose accept never returns normally. A null argument reaches throw null, which raises
 * NullPointerException, and any other argument raises ClassCastException. kind only chooses
 * whether AppErrors.DEFAULT or FallbackValues.DEFAULT is read first.
 */
package unnamed;

import java.util.function.Consumer;

public final class NullCheckConsumer implements Consumer {
    public final byte kind;

    public NullCheckConsumer(byte kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object arg) {
        switch (this.kind) {
            case 0:
                if (arg == null) {
                    AppException error = AppErrors.DEFAULT;
                    throw null;
                }
                throw new ClassCastException();
            default:
                if (arg == null) {
                    FallbackValue fallback = FallbackValues.DEFAULT;
                    throw null;
                }
                throw new ClassCastException();
        }
    }
}
