/*
 * Interface mapping a ViewDrawableHolder and Context2 to a Result2.
 */
package unnamed;

public interface ActionHandler2 {

    Factory DEFAULT_INSTANCE = new Factory();

    Result2 handle(ViewDrawableHolder viewDrawableHolder, Context2 context2);
}
