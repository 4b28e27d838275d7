/*
 * IndexedFloatSetter whose setFloatValue routes each index and value to FloatValueHost.setValue
 * for the host it was built with.
 */
package unnamed;

public final class FloatForwarder extends IndexedFloatSetter
{
    public final FloatValueHost owner;
    
    @Override
    public final void setFloatValue(final int n, final float n2) {
        FloatValueHost.setValue(this.owner, n, n2);
    }
    
    public FloatForwarder(final FloatValueHost owner) {
        super(owner);
        this.owner = owner;
    }
}
