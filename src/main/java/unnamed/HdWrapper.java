/*
 * WrapperBase over a WrappedSource, which is passed straight to the base constructor.
 */
package unnamed;

public final class HdWrapper extends WrapperBase {
    public HdWrapper(WrappedSource source) {
        super(source);
    }
}
