/*
 * Holds one StateContainer, created with the holder and never replaced.
 */
package unnamed;

public final class StateHolder2 {

    public final StateContainer state = new StateContainer();

}
