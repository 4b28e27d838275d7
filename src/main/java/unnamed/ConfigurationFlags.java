/*
 * Keeps no state; the two-argument constructor only checks its configuration, throwing
 * NullPointerException when it is null.
 */
package unnamed;

import android.content.res.Configuration;

import java.util.Objects;

public final class ConfigurationFlags
{
    public ConfigurationFlags(final boolean b) {
    }
    
    public ConfigurationFlags(final boolean b, final Configuration configuration) {
        this(b);
        Objects.requireNonNull(configuration);
    }
}
