/*
 * Returns the same non-null object from every call to a(); n goes unchanged to ty9.
 */
package unnamed;

public final class ConstantSupplier extends ty9 {
    public final Object value;

    public ConstantSupplier(final Object o, final int n) {
        super(n);
        o.getClass();
        this.value = o;
    }

    @Override
    public final Object a() {
        return this.value;
    }
}
