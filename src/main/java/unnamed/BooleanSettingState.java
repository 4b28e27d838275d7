/*
 * Boolean setting tied to a key and a store, with a volatile current value and a fixed default,
 * both handed out boxed.
 */
package unnamed;

public final class BooleanSettingState extends SettingState {
    /**
     * Starts as false, not as defaultValue, until setValue is called.
     */
    public volatile boolean value;
    public final boolean defaultValue;

    public BooleanSettingState(String str, SettingsStore settingsStore, boolean z) {
        super(str, settingsStore);
        this.defaultValue = z;
    }

    @Override
    public final Object getDefault() {
        return Boolean.valueOf(this.defaultValue);
    }

    @Override
    public final Object getValue() {
        return Boolean.valueOf(this.value);
    }

    @Override
    public final void setValue(Object obj) {
        // A null argument fails on unboxing and a non-Boolean fails on the cast.
        this.value = ((Boolean) obj).booleanValue();
    }
}
