/*
 * Declares one method, provideValue, which returns an untyped Object chosen by the implementer.
 */
package unnamed;

public abstract interface ValueProvider2 {
   public abstract Object provideValue();
}
