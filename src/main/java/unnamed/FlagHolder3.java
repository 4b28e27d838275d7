/*
 * Pairs a provider function with a mutable enabled flag that starts true.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FlagHolder3 {
    public final Function0 provider;

    public boolean enabled = true;

    public FlagHolder3 (Function0 provider) {
        this.provider = provider;
    }
}
