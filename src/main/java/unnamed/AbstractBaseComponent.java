/*
 * Abstract base joining ComponentBase and ComponentHandle; its constructor always hands null to
 * the parent.
 */
package unnamed;

public abstract class AbstractBaseComponent extends ComponentBase implements ComponentHandle {
    public static final int DEFAULT_FLAGS = 0;

    protected AbstractBaseComponent() {
        super(null);
    }
}
