/*
 * Stateless singleton implementation of SharedContract.
 */
package unnamed;

public final class SharedInstance2 implements SharedContract {
    public static final SharedInstance2 INSTANCE = new SharedInstance2();
}
