/*
 * Creates a DrawableHandlerResult from each holder and context it is given.
 */
package unnamed;

public final class Factory implements ActionHandler2 {
    @Override
    public final ActionHandler2Result handle(ViewDrawableHolder holder, Context2 context) {
        return new DrawableHandlerResult(holder, context);
    }
}
