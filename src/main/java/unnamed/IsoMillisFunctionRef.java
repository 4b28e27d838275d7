/*
 * Function reference to MultiTypeMapper's conversion from an ISO string to a Long in milliseconds.
 * Equality and the hash code both come from a MethodReference that is built fresh on each call, so
 * two instances compare equal.
 */
package unnamed;

public final class IsoMillisFunctionRef implements DelegatingFunction {
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IsoMillisFunctionRef)) {
            return false;
        }
        // Returns false for any other class; otherwise compares the two method references.
        return getFunctionDelegate().equals(((DelegatingFunction) o).getFunctionDelegate());
    }

    @Override
    public final FunctionHandle getFunctionDelegate() {
        return new MethodReference(1, MultiTypeMapper.INSTANCE, MultiTypeMapper.class, "fromIsoStringToMillis", "fromIsoStringToMillis$talsano_sdk_release(Ljava/lang/String;)Ljava/lang/Long;", 0);
    }

    @Override
    public int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
