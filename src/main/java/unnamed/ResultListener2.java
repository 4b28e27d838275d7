/*
 * Binds an object with a callback and cr2, then unbinds it.
 */
package unnamed;

public interface ResultListener2 {
    void bind(Object obj, ActionCallback actionCallback, cr2 composer, int i);

    void unbind(Object obj);
}
