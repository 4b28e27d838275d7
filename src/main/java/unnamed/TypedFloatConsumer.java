/*
 * Holds one float and a kind byte, and pushes that float into the object it is given, picking the
 * method by kind.
 */
package unnamed;

public final class TypedFloatConsumer implements ValueCallback, ValueConsumer {
    public final byte kind;
    public final float value;

    public TypedFloatConsumer(float value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void accept(Object o) {
        byte kind = this.kind;
        float value = this.value;
        FloatTarget target = (FloatTarget) o;
        switch (kind) {
            case 3:
                target.applyFloat(value);
                return;
            default:
                target.setFloatValue(value);
                return;
        }
    }

    @Override
    public void invoke(final Object p0) {
        byte kind = this.kind;
        float value = this.value;
        FloatHolder holder = (FloatHolder) p0;
        switch (kind) {
            case 0:
                holder.setValue(value);
                return;
            case 1:
                holder.setValue(value);
                return;
            default:
                holder.setValue(value);
                return;
        }
    }

}
