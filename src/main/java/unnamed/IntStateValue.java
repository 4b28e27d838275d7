/*
 * Maps the generic value accessors onto ParcelableIntValue, so implementers must also be that type
 * or the casts fail; setting truncates any Number to int.
 */
package unnamed;

public interface IntStateValue extends nu8, BooleanState {
    @Override
    default Object getValue() {
        return ((ParcelableIntValue) this).currentValue();
    }

    @Override
    default void setValue(Object value) {
        int intValue = ((Number) value).intValue();
        ((ParcelableIntValue) this).setCurrentValue(intValue);
    }
}
