/*
 * Forwards start and end values to the target as a RangeHolder, calling checkAttached before each
 * cast and write.
 */
package unnamed;

public final class BinderWrapper extends BinderBase {
    public BinderWrapper(BinderSource binderSource) {
        super(binderSource);
    }

    public final void setEnd(int i) {
        checkAttached();
        ((RangeHolder) this.target).setEndValue(i);
    }

    public final void setStart(int i) {
        checkAttached();
        ((RangeHolder) this.target).setStartValue(i);
    }
}
