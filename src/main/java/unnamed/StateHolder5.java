/*
 * A wo8 node holding a LambdaAdapter; p() always returns t4e.a.
 */
package unnamed;

public final class StateHolder5 extends wo8 implements hke {
    public LambdaAdapter store;

    @Override
    public final Object p() {
        return t4e.a;
    }
}
