/*
 * Applies a stored flag index and on/off value to any object passed in, which must be a FlagTarget
 * or the cast throws.
 */
package unnamed;

public final class FlagApplier implements ObjectConsumer {
    public final boolean enabled;
    public final int flag;

    public FlagApplier(int flag, boolean enabled) {
        this.enabled = enabled;
        this.flag = flag;
    }

    @Override
    public final void accept(Object target) {
        int flag = this.flag;
        ((FlagTarget) target).setFlag(flag, enabled);
    }
}
