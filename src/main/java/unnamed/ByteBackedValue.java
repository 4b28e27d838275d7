/*
 * Passes a starting byte straight to StateFlowFactory, adding nothing else.
 */
package unnamed;

public final class ByteBackedValue extends StateFlowFactory {
    
    public ByteBackedValue(byte initialValue) {
        super(initialValue);
    }
    
}
