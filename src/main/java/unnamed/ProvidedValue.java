/*
 * Holds a value handed over through a flow, together with flags saying whether it is absent or
 * chained, an optional transform and a source state. getValue returns null for an absent value and
 * the stored value otherwise. When a value is marked present but holds null, getValue reports an
 * error and fails.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ProvidedValue {
    public final Object value;
    public final AbstractSerialFlow flow;
    public final Function1 transform;

    public final boolean absent;

    public final boolean chained;

    /**
     * The only non-final field; the constructor sets it to true and nothing in this class changes
     * it afterwards.
     */
    public boolean initialized;

    public final ValueState source;

    public ProvidedValue(AbstractSerialFlow flow, Object value, boolean absent, ValueState source, Function1 transform, boolean chained) {
        this.flow = flow;
        this.absent = absent;
        this.source = source;
        this.transform = transform;
        this.chained = chained;
        this.value = value;
        this.initialized = true;
    }

    /**
     * absent is checked first, so an absent instance returns null even when value is non-null.
     */
    public final Object getValue() {
        Object obj;
        if (this.absent) {
            return null;
        }
        obj = this.value;
        if (obj != null) {
            return obj;
        }
        // Neither absent nor holding a value: report and fail.
        RuntimeErrorReporter.report("Unexpected form of a provided value");
        Unreachable.fail();
        // Reached only if Unreachable.fail() returns; it gives the method a return value on this
        // path.
        return null;
    }
}
