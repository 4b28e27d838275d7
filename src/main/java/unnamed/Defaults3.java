/*
 * Sets INITIAL_VALUE to 0; loading the class also constructs a ConfigHolder from
 * DefaultConfig2.INSTANCE.
 */
package unnamed;

import java.util.Objects;

public abstract class Defaults3 {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        new ConfigHolder(Objects.requireNonNull(DefaultConfig2.INSTANCE), false);
    }
}
