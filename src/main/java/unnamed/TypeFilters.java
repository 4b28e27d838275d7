/*
 * Exposes a shared set built from MediaType2.ANY through SetUtils.of.
 */
package unnamed;

import java.util.Set;

public abstract class TypeFilters {
    
    public static final Set filters = SetUtils.of(MediaType2.ANY);
    
    static {
        SetUtils.of(MediaType2.ALTERNATE);
    }
    
}
