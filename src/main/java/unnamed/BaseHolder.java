/*
 * Abstract BaseNode that also implements NodeHolder, always constructed with null.
 */
package unnamed;

public abstract class BaseHolder extends BaseNode implements NodeHolder {
    public static final int FLAG_NONE = 0;

    protected BaseHolder() {
        super(null);
    }
}
