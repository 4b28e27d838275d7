/*
 * Concrete ContextWrapper that only passes a BaseContext or an ApplicationContextHolder on to the
 * matching superclass constructor.
 */
package unnamed;

public final class ContextWrapperImpl
        extends ContextWrapper {
    public ContextWrapperImpl(BaseContext baseContext) {
        super(baseContext);
    }

    public ContextWrapperImpl(ApplicationContextHolder context) {
        super(context);
    }
}
