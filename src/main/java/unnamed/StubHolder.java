/*
 * BaseStub subclass whose two constructors both pass 0; the int argument is not used.
 */
package unnamed;

public class StubHolder extends BaseStub {
    public StubHolder() {
        super(0);
    }

    public StubHolder(int i) {
        super(0);
    }
}
