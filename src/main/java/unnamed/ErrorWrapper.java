/*
 * Final ErrorBase subclass that passes its ErrorInfo straight to the base constructor.
 */
package unnamed;

public final class ErrorWrapper extends ErrorBase {
    public ErrorWrapper(ErrorInfo info) {
        super(info);
    }
}
