/*
 * An IndexedBase subtype that is always built with 0, whichever constructor is used.
 */
package unnamed;

public class ZeroIdDefault extends IndexedBase {
    public ZeroIdDefault() {
        super(0);
    }

    public ZeroIdDefault(int i) {
        super(0);
    }
}
