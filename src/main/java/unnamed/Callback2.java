/*
 * Declares a callback that takes no arguments and returns nothing, invoked through its single
 * method onDone.
 */
package unnamed;

public abstract interface Callback2 {
   public abstract void onDone();
}
